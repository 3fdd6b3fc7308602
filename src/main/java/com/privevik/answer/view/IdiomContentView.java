/*
 * Builds and runs an idiom crossword level in which the code treats each idiom as four characters:
 * list offsets 4 and 8, and groups of i / 4. resetState clears the state of the last level and
 * fixes the next one's orientation, crossing positions and option count, taking them from a
 * background preload when that preload holds three beans. setupLevel places the second and third
 * idioms so that they pass through the first idiom at the characters at positions firstLength and
 * secondLength, and creates one view per character. It then calls buildOptionViews, which blanks
 * the picked cells and adds a row of option tiles tagged with their target cell's id. Two click
 * listeners move focus between blanks and place tiles, track correctness in slotCorrect, and
 * colour or shake whole idioms. When no cell is wrong, they either notify LevelListener or rebuild
 * through goToNextLevel, and used idioms are reported to IdiomDatabase on background threads.
 */
package com.privevik.answer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.db.IdiomDatabase;
import com.privevik.answer.entity.IdiomBean;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.RandomPicker;
import com.privevik.answer.utils.SoundManager;
import com.quavevia.gromoread.util.NetworkUtil;
import base.common.app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

public class IdiomContentView extends LinearLayout {

    // 每个成语首字在网格中的坐标（x, y）
    private int slotPositions[][];

    /**
     * Groups of four idiomViewList positions, one group per idiom (first, second, third), not
     * screen rows. The completion checks find the group of the selected cell with selectedIndex /
     * 4.
     */
    private int[][] rowIndices = {
            {0, 1, 2, 3},   // 第一行
            {4, 5, 6, 7},   // 第二行
            {8, 9, 10, 11}  // 第三行
    };

    private Context mContext;
    /**
     * Each pair is {firstLength, secondLength}: the 1-based positions in the first idiom where the
     * second and third idioms cross it. For example, {2, 4} means crossings at its second and
     * fourth characters. resetState and preloadNextLevel each pick one pair at random.
     */
    private int[][] levelSizes = new int[][]{{1, 3}, {1, 4}, {2, 4}};
    /**
     * List position in idiomViewList of the cell that currently has focus; option taps write their
     * character into this cell.
     */
    private int selectedIndex;
    /**
     * Sorted list positions of blanks still in play. The ascending order decides which blank gets
     * first focus and where selectNextSlot moves. A position leaves only when a correct fill
     * finishes an idiom through it, and a grid tap can add it back.
     */
    private TreeSet<Integer> emptySlots = new TreeSet<>();
    private Map<Integer, Boolean> slotFilled = new HashMap<>();
    /**
     * Keyed by list position for every grid cell. It is true for given characters and correctly
     * filled blanks, and the level counts as finished once no value is false.
     */
    private Map<Integer, Boolean> slotCorrect = new HashMap<>();
    /**
     * Keyed by option tile id. It is true after that tile's character was placed correctly, and
     * false while it is free or after a wrong placement.
     */
    private Map<Integer, Boolean> optionUsed = new HashMap<>();
    /**
     * 1-based crossing positions in the first idiom. Because the first idiom occupies list
     * positions 0 to 3, firstLength - 1 and secondLength - 1 are also the list positions of its
     * two crossing cells.
     */
    private int firstLength;
    private int secondLength;
    /**
     * Number of cells RandomPicker is asked for. resetState sets 3 when nextInt(10) gives 0 to 6,
     * which is 7 times in 10, and sets 4 otherwise.
     */
    private int optionCount = 3;
    /**
     * Same positions as emptySlots, but kept in the order they came from pickOptions; this is the
     * left-to-right order of the option tiles.
     */
    private LinkedHashSet<Integer> optionIndexSet = new LinkedHashSet<>();
    private RelativeLayout idiomLayout, optionLayout;
    /**
     * Option tiles in display order; each tile's tag holds the id of the grid cell it belongs to.
     */
    private List<TextView> optionViews = new ArrayList<>();
    /**
     * Filled by pickOptions and returned as its result, so every call, recursive ones included,
     * reuses this one list.
     */
    List<Integer> candidateIndices = new ArrayList<>();
    private int orientation = 0;//0：第一个成语横排，1：第一个成语竖排
    /**
     * Grid character views in idiom order, four per idiom. A view's id is its position here plus
     * one, which is how the click handlers turn ids back into positions.
     */
    private List<TextView> idiomViewList = new ArrayList<>();
    /**
     * Space in px on each side of a cell, so one cell step along a line is viewSize + 2 * gap.
     */
    private int gap = 0;
    /**
     * Character size in dp. resetState does not reset it, so when ConfigUtil.isNetEarnOpen() is
     * false the value from the last sized level stays in use.
     */
    private int textSize = 24;

    /**
     * Characters of the first idiom at the two crossing positions; indexOf on the second and third
     * idiom names finds where each of those idioms crosses.
     */
    private String nodeName1;
    private String nodeName2;

    /**
     * Cell width and height in px. resetState sets it to 44dp, and setupLevel may shrink it.
     */
    private int viewSize = 44;
    /**
     * Next view id to hand out. Grid views take 1 up to the character count, and the option tiles
     * continue from there, so tile ids never collide with grid ids inside this view.
     */
    int index = 1;
    /**
     * Grid views added so far in the current setupLevel pass; placedCount - 1 is the list position
     * of the view added just before.
     */
    int placedCount = 0;
    private List<IdiomBean> idiomBeans = new ArrayList<>();
    private List<String> idiomNames = new ArrayList<>();
    /**
     * Keyed by list position: the first idiom's two crossing cells and the hidden copies of those
     * cells in the second and third idioms. A hit here tells the option handler that the focused
     * cell may belong to two idioms.
     */
    private Map<Integer, TextView> fixedViews = new HashMap<>();

    /**
     * Main-looper handler, used only for the delayed rebuild in goToNextLevel.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public void setNextLevelListener(LevelListener nextLevelListener) {
        this.nextLevelListener = nextLevelListener;
    }

    public LevelListener nextLevelListener;

    /**
     * onLevelFinished fires only when ConfigUtil.isNetEarnOpen() is true. onNextLevel fires from goToNextLevel
     * before the rebuild.
     */
    public interface LevelListener {
        void onNextLevel();

        void onLevelFinished();
    }

    public IdiomContentView(Context context) {
        this(context, null);
    }

    public IdiomContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the first level is built while the view is being
     * constructed. That build includes the synchronous IdiomDatabase query in setupLevel.
     */
    public IdiomContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clears every per-level collection and both layouts, then fixes the shape of the next level.
     * It must run before setupLevel, which expects empty lists and ids counting from 1. Preloaded
     * beans are taken only when exactly three are present. Otherwise orientation and crossing pair
     * are rolled here, and setupLevel queries the database because idiomBeans is empty.
     */
    private void resetState() {
        this.idiomBeans.clear();
        this.idiomNames.clear();
        this.fixedViews.clear();
        this.idiomViewList.clear();
        this.optionViews.clear();
        this.slotCorrect.clear();
        this.slotFilled.clear();
        this.optionUsed.clear();
        if (new Random().nextInt(10) < 7) {
            this.optionCount = 3;
        } else {
            this.optionCount = 4;
        }
        // Fresh {x, y} cell coordinates for the start of each idiom, all zero until setupLevel
        // fills them.
        this.slotPositions = new int[3][2];
        this.emptySlots.clear();
        this.optionIndexSet.clear();
        this.idiomLayout.removeAllViews();
        this.optionLayout.removeAllViews();
        // Sizes are recomputed from dp for each level, so a viewSize shrunk by setupLevel does not
        // carry into the next one.
        this.gap = AppForegroundUtil.dpToPx(this.mContext, 1);
        this.viewSize = AppForegroundUtil.dpToPx(this.mContext, 44);
        // Ids restart at 1 and placedCount at 0 on every level. The click handlers rely on grid id
        // equalling list position + 1.
        this.index = 1;
        this.placedCount = 0;
        // Reset to 0 here; buildOptionViews sets it to the lowest blank.
        this.selectedIndex = 0;
        // Orientation and lengths must come from the same preload as the beans, because those
        // beans were queried with nextFirstLength and nextSecondLength.
        if (this.preloadedBeans != null && this.preloadedBeans.size() == 3) {
            this.idiomBeans.addAll(this.preloadedBeans);
            this.orientation = this.nextOrientation;
            this.firstLength = this.nextFirstLength;
            this.secondLength = this.nextSecondLength;
        } else {
            // Half the levels lay the first idiom across, and half lay it down.
            if (new Random().nextInt(10) < 5) {
                this.orientation = 0;
            } else {
                this.orientation = 1;
            }
            // This local shadows the id counter index, which was just reset to 1 above.
            int index = new Random().nextInt(levelSizes.length);
            this.firstLength = this.levelSizes[index][0];
            this.secondLength = this.levelSizes[index][1];
        }

    }

    private void initView(Context context) {
        this.mContext = context;
        View.inflate(getContext(), R.layout.idiom_fragment_answer, this);
        // Both layouts are looked up before resetState because it calls removeAllViews on them.
        this.idiomLayout = findViewById(R.id.idiom_fragment_container);
        this.optionLayout = findViewById(R.id.idiom_gridlayout);
        resetState();
        setupLevel();
    }

    /**
     * Builds one level from idiomBeans. With exactly three beans it starts the next preload, sizes
     * the cells, computes where each idiom starts, adds one view per character, records the
     * crossing cells and builds the options. With any other count it reports or counts the failed
     * lookup and retries through resetState and a fresh call to itself.
     */
    private void setupLevel() {

        // Empty only when resetState did not take preloaded beans; the query then uses the lengths
        // resetState has just rolled.
        if (this.idiomBeans != null && this.idiomBeans.size() == 0) {
            this.idiomBeans = IdiomDatabase.getInstance().findChainedIdioms(firstLength, secondLength);
        }
        if (this.idiomBeans != null && this.idiomBeans.size() == 3) {


            // This level's idiom ids go to preloadNextLevel, which looks up the following level on
            // a background thread while this one is played.
            List<Long> idLst = new ArrayList<>();
            idLst.add(this.idiomBeans.get(0).getId());
            idLst.add(this.idiomBeans.get(1).getId());
            idLst.add(this.idiomBeans.get(2).getId());
            preloadNextLevel(idLst);

            String one = this.idiomBeans.get(0).getName();
            String twoIdiomName = this.idiomBeans.get(1).getName();
            String threeIdiomName = this.idiomBeans.get(2).getName();
            this.idiomNames.add(one);
            this.idiomNames.add(twoIdiomName);
            this.idiomNames.add(threeIdiomName);
            // Character where the second idiom must cross. Example: with first idiom characters
            // ABCD and lengths {1, 3}, nodeName1 is A and nodeName2 is C.
            this.nodeName1 = String.valueOf(one.charAt(this.firstLength - 1));

            // Also taken from the first idiom rather than the third, because secondLength marks
            // where the third idiom crosses the first.
            this.nodeName2 = String.valueOf(one.charAt(this.secondLength - 1));

            Logger2.log("IdiomContentView-------------分辨率高度---->" + AppForegroundUtil.getScreenWidth(this.mContext));


            Logger2.log("IdiomContentView-------------one---->" + one);
            Logger2.log("IdiomContentView-------------twoIdiomName---->" + twoIdiomName);
            Logger2.log("IdiomContentView-------------threeIdiomName---->" + threeIdiomName);
            Logger2.log("IdiomContentView-------------orientation---->" + orientation);
            Logger2.log("IdiomContentView-------------nodeName1---->" + nodeName1);
            Logger2.log("IdiomContentView-------------nodeName2---->" + nodeName2);
            Logger2.log("IdiomContentView-------------twoIdiomName.indexOf(nodeName1)---->" + twoIdiomName.indexOf(nodeName1));
            Logger2.log("IdiomContentView-------------threeIdiomName.indexOf(nodeName2)---->" + threeIdiomName.indexOf(nodeName2));

            //根据屏幕尺寸适配textsize和viewsize
            if (ConfigUtil.isNetEarnOpen()) {
                // Crossing indices in the second and third idioms that differ by 3 offset those
                // idioms by three cells, so together they span 4 + 3 = 7 cells along their
                // direction; this is why the division is by 7. The next two branches cover a
                // difference of 2, a span of 6 cells. Differences of 0 or 1 fall to the last
                // branch.
                if ((twoIdiomName.indexOf(nodeName1) == 0 && threeIdiomName.indexOf(nodeName2) == 3) || (twoIdiomName.indexOf(nodeName1) == 3 && threeIdiomName.indexOf(nodeName2) == 0)) {
                    // Integer math, left to right. Example: width 1440 px with dpToPx(300)
                    // returning 600 gives (1440 - 600) * 2 / 3 / 7 = 1680 / 3 / 7 = 80 px. If
                    // pxToDp reports 40 for that, textSize becomes 40 - 20 = 20, while a cell
                    // above 44 dp keeps 24.
                    this.viewSize = (AppForegroundUtil.getScreenWidth(this.mContext) - AppForegroundUtil.dpToPx(this.mContext, 300)) * 2 / 3 / 7;
                    if (AppForegroundUtil.pxToDp(this.mContext, this.viewSize) <= 44) {
                        this.textSize = AppForegroundUtil.pxToDp(this.mContext, this.viewSize) - 20;
                    } else {
                        this.textSize = 24;
                    }

                } else if ((twoIdiomName.indexOf(nodeName1) == 1 && threeIdiomName.indexOf(nodeName2) == 3) || (twoIdiomName.indexOf(nodeName1) == 3 && threeIdiomName.indexOf(nodeName2) == 1)) {

                    this.viewSize = (AppForegroundUtil.getScreenWidth(this.mContext) - AppForegroundUtil.dpToPx(this.mContext, 300)) * 2 / 3 / 6;
                    if (AppForegroundUtil.pxToDp(this.mContext, this.viewSize) <= 44) {
                        this.textSize = AppForegroundUtil.pxToDp(this.mContext, this.viewSize) - 20;
                    } else {
                        this.textSize = 24;
                    }
                } else if ((twoIdiomName.indexOf(nodeName1) == 2 && threeIdiomName.indexOf(nodeName2) == 0) || (twoIdiomName.indexOf(nodeName1) == 0 && threeIdiomName.indexOf(nodeName2) == 2)) {

                    this.viewSize = (AppForegroundUtil.getScreenWidth(this.mContext) - AppForegroundUtil.dpToPx(this.mContext, 300)) * 2 / 3 / 6;
                    if (AppForegroundUtil.pxToDp(this.mContext, this.viewSize) <= 44) {
                        this.textSize = AppForegroundUtil.pxToDp(this.mContext, this.viewSize) - 20;
                    } else {
                        this.textSize = 24;
                    }
                } else {
                    // Offsets of 0 or 1 cell keep the crossed idioms within 4 or 5 cells, so the
                    // default 44 dp cell and 24 dp text are used.
                    this.textSize = 24;
                    this.viewSize = AppForegroundUtil.dpToPx(this.mContext, 44);
                }
            }


            Logger2.log("IdiomContentView-------------viewSize---->" + AppForegroundUtil.pxToDp(this.mContext, this.viewSize));
            Logger2.log("IdiomContentView-------------textSize---->" + this.textSize);

            //初始化答案坐标
            if (this.orientation == 0) {
                // Across layout: x is the column and y the row of each idiom's first character.
                // The first idiom lies on the row where the crossings meet, the larger of the two
                // indexOf values. The other two idioms hang down from columns firstLength - 1 and
                // secondLength - 1, so their crossing characters land on that row.
                if (twoIdiomName.indexOf(nodeName1) == threeIdiomName.indexOf(nodeName2)) {

                    this.slotPositions[0][0] = 0;
                    this.slotPositions[0][1] = twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[1][0] = this.firstLength - 1;
                    this.slotPositions[1][1] = 0;
                    this.slotPositions[2][0] = this.secondLength - 1;
                    this.slotPositions[2][1] = 0;


                } else if (twoIdiomName.indexOf(nodeName1) > threeIdiomName.indexOf(nodeName2)) {

                    // Example: lengths {1, 4}, second idiom crossing at index 3 and third at index
                    // 0 give first (0, 3), second (0, 0) and third (3, 3). The third idiom's first
                    // character then sits on the first idiom's fourth cell.
                    this.slotPositions[0][0] = 0;
                    this.slotPositions[0][1] = twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[1][0] = this.firstLength - 1;
                    this.slotPositions[1][1] = 0;
                    this.slotPositions[2][0] = this.secondLength - 1;
                    this.slotPositions[2][1] = twoIdiomName.indexOf(nodeName1) - threeIdiomName.indexOf(nodeName2);

                } else {

                    // Mirror of the branch above when the third idiom crosses further down its own
                    // length. The first idiom sits on row indexOf(nodeName2), and the second idiom
                    // starts lower by the difference of the two indices.
                    this.slotPositions[0][0] = 0;
                    this.slotPositions[0][1] = threeIdiomName.indexOf(nodeName2);
                    this.slotPositions[1][0] = this.firstLength - 1;
                    this.slotPositions[1][1] = threeIdiomName.indexOf(nodeName2) - twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[2][0] = this.secondLength - 1;
                    this.slotPositions[2][1] = 0;

                }
            } else {
                // Down layout: the same coordinates with x and y swapped, so the first idiom forms
                // a column and the other two run across from rows firstLength - 1 and secondLength
                // - 1.
                if (twoIdiomName.indexOf(nodeName1) == threeIdiomName.indexOf(nodeName2)) {

                    this.slotPositions[0][1] = 0;
                    this.slotPositions[0][0] = twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[1][1] = this.firstLength - 1;
                    this.slotPositions[1][0] = 0;
                    this.slotPositions[2][1] = this.secondLength - 1;
                    this.slotPositions[2][0] = 0;


                } else if (twoIdiomName.indexOf(nodeName1) > threeIdiomName.indexOf(nodeName2)) {

                    this.slotPositions[0][1] = 0;
                    this.slotPositions[0][0] = twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[1][1] = this.firstLength - 1;
                    this.slotPositions[1][0] = 0;
                    this.slotPositions[2][0] = twoIdiomName.indexOf(nodeName1) - threeIdiomName.indexOf(nodeName2);
                    this.slotPositions[2][1] = this.secondLength - 1;

                } else {

                    this.slotPositions[0][1] = 0;
                    this.slotPositions[0][0] = threeIdiomName.indexOf(nodeName2);
                    this.slotPositions[1][0] = threeIdiomName.indexOf(nodeName2) - twoIdiomName.indexOf(nodeName1);
                    this.slotPositions[1][1] = this.firstLength - 1;
                    this.slotPositions[2][0] = 0;
                    this.slotPositions[2][1] = this.secondLength - 1;

                }
            }


            // One view per character in idiom order, so positions 0 to 3 belong to the first
            // idiom, 4 to 7 to the second and 8 to 11 to the third. A crossing cell therefore gets
            // a view from both idioms, and buildOptionViews hides the later one.
            for (int j = 0; j < this.idiomBeans.size(); j++) {

                String content = this.idiomBeans.get(j).getName();

                for (int i = 0; i < content.length(); i++) {

                    FontsTextView view = new FontsTextView(this.mContext);
                    // The id equals list position + 1 because index starts at 1, placedCount at 0,
                    // and both advance together below.
                    view.setId(index);
                    view.setText(String.valueOf(content.charAt(i)));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);

                    view.setTextColor(getResources().getColor(R.color.answer_txt_color_withe));

                    view.setGravity(Gravity.CENTER);
                    view.setBackgroundResource(R.drawable.answer_char_view_bg);
                    RelativeLayout.LayoutParams layoutParams;

                    // Each idiom's first view is placed by margins from the layout's top-left
                    // corner; every later view is chained to the view added just before it.
                    layoutParams = new RelativeLayout.LayoutParams(this.viewSize, this.viewSize);

                    // With orientation 0 the first idiom runs across and the other two run down;
                    // orientation 1 swaps the directions.
                    if (this.orientation == 0) {
                        //第一个成语为水平
                        if (j == 0) {
                            if (i == 0) {//第一个成语第一个控件，赋值边距
                                // Offset of y cells, each step viewSize plus a gap on both sides.
                                // Example: viewSize 88, gap 2 and y 3 give 2 * 2 * 3 + 88 * 3 =
                                // 276 px. x is always 0 for the first idiom in this layout, so a
                                // plain gap serves as its left margin.
                                layoutParams.topMargin = this.gap * 2 * this.slotPositions[j][1] + this.viewSize * this.slotPositions[j][1];
                                layoutParams.bottomMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                                layoutParams.leftMargin = this.gap;
                            } else {//设置左边关联控件


                                // Later characters chain to the previous view. placedCount - 1 is that
                                // view's list position, and because i > 0 it belongs to the same
                                // idiom.
                                layoutParams.addRule(RelativeLayout.RIGHT_OF, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_TOP, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.leftMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                            }

                        } else {
                            // Start of the second or third idiom: both offsets come from
                            // slotPositions with the same cell step as the top margin.
                            if (i == 0) {//后两个成语第一个控件，赋值上下左右边距
                                layoutParams.topMargin = this.gap * 2 * this.slotPositions[j][1] + this.viewSize * this.slotPositions[j][1];
                                layoutParams.bottomMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                                layoutParams.leftMargin = this.gap * 2 * this.slotPositions[j][0] + this.viewSize * this.slotPositions[j][0];

                            } else {//设置上方关联控件
                                // Idioms after the first run down here: BELOW, with both side
                                // edges aligned, keeps each character in the column of the one
                                // above.
                                layoutParams.addRule(RelativeLayout.BELOW, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.topMargin = this.gap;
                                layoutParams.bottomMargin = this.gap;
                            }
                        }
                    } else {
                        //第一个成语为垂直
                        if (j == 0) {
                            if (i == 0) {//第一个成语第一个控件，赋值边距
                                // In the down layout the first idiom's y is always 0, so only its
                                // x offset is applied.
                                layoutParams.topMargin = this.gap;
                                layoutParams.bottomMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                                layoutParams.leftMargin = this.gap * 2 * this.slotPositions[j][0] + this.viewSize * this.slotPositions[j][0];
                            } else {//设置上方关联控件
                                layoutParams.addRule(RelativeLayout.BELOW, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.topMargin = this.gap;
                                layoutParams.bottomMargin = this.gap;
                            }

                        } else {
                            if (i == 0) {//后两个成语第一个控件，赋值上下左右边距
                                layoutParams.topMargin = this.gap * 2 * this.slotPositions[j][1] + this.viewSize * this.slotPositions[j][1];
                                layoutParams.bottomMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                                layoutParams.leftMargin = this.gap * 2 * this.slotPositions[j][0] + this.viewSize * this.slotPositions[j][0];

                            } else {//设置左边关联控件
                                // In the down layout the second and third idioms run across, each
                                // character RIGHT_OF the previous one.
                                layoutParams.addRule(RelativeLayout.RIGHT_OF, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_TOP, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, idiomViewList.get(this.placedCount - 1).getId());
                                layoutParams.leftMargin = this.gap;
                                layoutParams.rightMargin = this.gap;
                            }
                        }
                    }

                    // index and placedCount must advance together with the list add, because the
                    // next iteration chains to idiomViewList.get(placedCount - 1).
                    this.idiomLayout.addView(view, layoutParams);
                    index++;
                    this.placedCount++;
                    this.idiomViewList.add(view);
                }
            }
            // Runs only after all views exist, since it looks them up by list position;
            // buildOptionViews then depends on the crossing positions being known.
            recordFixedViews();
            buildOptionViews();
        } else {
            Logger2.log("main li-------下一题>");
            // Any count other than three is rejected. A non-empty result has its first bean passed
            // to markUsed on a background thread. An empty one raises the stored idiom_use_num
            // counter by one and copies it into IdiomDatabase.currentUseNum. Either way the level
            // is then rebuilt from scratch.
            if (this.idiomBeans.size() > 0) {

                // markUsed receives a field-by-field copy of the first bean, made on this thread
                // before resetState clears idiomBeans.
                final IdiomBean first = new IdiomBean();
                first.setId(this.idiomBeans.get(0).getId());
                first.setUse_num(this.idiomBeans.get(0).getUse_num());
                first.setFour(this.idiomBeans.get(0).getFour());
                first.setName(this.idiomBeans.get(0).getName());
                first.setOne(this.idiomBeans.get(0).getOne());
                first.setTwo(this.idiomBeans.get(0).getTwo());
                first.setThree(this.idiomBeans.get(0).getThree());

                // markUsed runs on a new thread, so the retry below starts without waiting for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        IdiomDatabase.getInstance().markUsed(first);
                    }
                }).start();

                // resetState clears idiomBeans, so the next setupLevel queries again unless three
                // preloaded beans are ready.
                this.resetState();
                this.setupLevel();
            } else {
                int use = PrefUtil.get(this.mContext, "idiom_use_num", 0);
                use++;
                PrefUtil.put(this.mContext, "idiom_use_num", use);
                IdiomDatabase.getInstance().currentUseNum = use;

                this.resetState();

                this.setupLevel();
            }

        }


    }


    /**
     * Returns list positions of cells to blank, at most one position per character, so no two
     * option tiles show the same character. RandomPicker receives the full position range, the two
     * hidden crossing positions and optionCount. If fewer than three distinct characters survive,
     * the whole pick is redone; with optionCount 4, a result of three is accepted.
     */
    private List<Integer> pickOptions() {

        this.candidateIndices.clear();
        List<Integer> indices = RandomPicker.pickNumbers(0, this.idiomViewList.size() - 1, getFirstKeyIndex(), getSecondKeyIndex(), optionCount);

        //去掉重复的选项
        Map<String, Integer> map = new HashMap<>();
        // Keyed by character, so a later position with the same text replaces an earlier one.
        // Example: picks 2, 5 and 9, where cells 2 and 9 show the same character, leave two
        // entries and trigger a new pick.
        for (int i = 0; i < indices.size(); i++) {//indices是下标值
            String key = this.idiomViewList.get(indices.get(i)).getText().toString();
            map.put(key, indices.get(i));
        }


        // HashMap iteration order is unspecified, so the candidates, and therefore the tiles, are
        // not in the order RandomPicker returned them.
        Iterator<Map.Entry<String, Integer>> entryIterator = map.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Integer> entry = entryIterator.next();
            this.candidateIndices.add(entry.getValue());
        }

        //去重后小于三个，则要重新选择
        if (this.candidateIndices.size() < 3) {
            // The recursive call clears and refills candidateIndices, so the list returned below
            // holds the last attempt's result.
            pickOptions();
        }

        return candidateIndices;

    }

    /**
     * Turns the picked cells into blanks and adds one option tile per blank. It ends with
     * slotCorrect holding an entry for every list position, which the click listeners read with
     * get() and unbox.
     */
    private void buildOptionViews() {
        // The second and third idioms' copies of the crossing characters are hidden, so the first
        // idiom's views are the ones shown in those cells.
        this.idiomViewList.get(getFirstKeyIndex()).setVisibility(View.INVISIBLE);// 将第一个关键字设为不可见
        this.idiomViewList.get(getSecondKeyIndex()).setVisibility(View.INVISIBLE);// 将第二个关键字设为不可见
        // The local name shadows the field; both refer to the one list pickOptions fills.
        List<Integer> candidateIndices = pickOptions();// 生成候选索引

        for (int i = 0; i < candidateIndices.size(); i++) {
            Logger2.log("IdiomContentView----->" + String.valueOf(candidateIndices.get(i)));

            // emptySlots sorts the blanks, while optionIndexSet keeps candidate order for the tile
            // row.
            this.emptySlots.add(candidateIndices.get(i));//候选答案是待填充的位置
            this.optionIndexSet.add(candidateIndices.get(i));
        }
        int i = 0;


        // The loop variable shadows the id counter: index is the target cell's list position, and
        // this.index is the id counter.
        for (Integer index : this.optionIndexSet) {
            // optionUsed is keyed by the id this tile receives just below.
            this.optionUsed.put(this.index, false);


            FontsTextView view = new FontsTextView(this.mContext);
            view.setId(this.index);
            // The tag holds the target cell's id, its list position + 1, as text; the option
            // handler compares it with the focused cell's id to decide correctness.
            view.setTag(String.valueOf(this.idiomViewList.get(index).getId()));
            view.setText(this.idiomViewList.get(index).getText());
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
            view.setTextColor(getResources().getColor(R.color.answer_txt_color_withe));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.answer_char_view_bg);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.viewSize, this.viewSize);

            // Tiles form one row: the first gets plain margins, and each later one sits RIGHT_OF
            // the previous tile.
            if (i > 0) {
                layoutParams.addRule(RelativeLayout.RIGHT_OF, this.optionViews.get(i - 1).getId());
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, this.optionViews.get(i - 1).getId());
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.optionViews.get(i - 1).getId());
                layoutParams.leftMargin = this.gap;
                layoutParams.rightMargin = this.gap;
            } else {
                layoutParams.topMargin = this.gap;
                layoutParams.bottomMargin = this.gap;
                layoutParams.rightMargin = this.gap;
                layoutParams.leftMargin = this.gap;

            }

            this.optionLayout.addView(view, layoutParams);
            // Each tile gets its own listener instance, which reads the tile through the clicked
            // view.
            view.setOnClickListener(new AnswerOptionClickListener());
            this.index++;
            this.optionViews.add(view);
            i++;
        }

        int m = 0;
        // Iterates in ascending order, so the lowest blank gets the focus background and becomes
        // selectedIndex, while the rest get the default background. Only blanks receive a
        // GridClickListener, and each has its text cleared.
        for (Integer index : this.emptySlots) {

            if (m > 0) {
                //将备选答案设置默认

                this.idiomViewList.get(index).setText("");
                this.idiomViewList.get(index).setBackgroundResource(R.drawable.answer_char_default);
                this.idiomViewList.get(index).setOnClickListener(new GridClickListener());
            } else {

                this.idiomViewList.get(index).setText("");
                this.idiomViewList.get(index).setBackgroundResource(R.drawable.answer_char_focus);
                this.idiomViewList.get(index).setOnClickListener(new GridClickListener());
                this.selectedIndex = index;
            }
            m++;
            this.slotFilled.put(index, false);
        }
        // Every list position gets a slotCorrect entry: false for blanks, true for every other
        // cell.
        for (int k = 0; k < this.idiomViewList.size(); k++) {
            if (this.emptySlots.contains(k)) {
                this.slotCorrect.put(k, false);//待填充
            } else {
                this.slotCorrect.put(k, true);//不需要填充的位置
            }
            // Cells animate in one after another, 100 ms apart; for example, position 11 starts
            // after 1100 ms.
            AnimUtil.animateIn(this.idiomViewList.get(k), k * 100);
        }

    }

    /**
     * List position of the second idiom's copy of nodeName1: 4 plus its index in that idiom.
     * Example: a crossing at its third character gives 2 + 4 = 6.
     */
    private int getFirstKeyIndex() {

        return this.idiomNames.get(1).indexOf(this.nodeName1) + 4;

    }


    /**
     * Same for the third idiom, whose positions start at 8; a crossing at its first character
     * gives 8.
     */
    private int getSecondKeyIndex() {

        return this.idiomNames.get(2).indexOf(this.nodeName2) + 8;

    }

    /**
     * Stores the first idiom's two crossing cells and the two hidden copies, each keyed by its
     * list position.
     */
    private void recordFixedViews() {
        this.fixedViews.put(this.firstLength - 1, this.idiomViewList.get(this.firstLength - 1));
        this.fixedViews.put(this.secondLength - 1, this.idiomViewList.get(this.secondLength - 1));
        this.fixedViews.put(getFirstKeyIndex(), this.idiomViewList.get(getFirstKeyIndex()));
        this.fixedViews.put(getSecondKeyIndex(), this.idiomViewList.get(getSecondKeyIndex()));

    }

    /**
     * Handles taps on blank cells. It empties the tapped cell, makes it the focus, restyles every
     * blank, and frees the tile placed there if it was placed correctly. It then refreshes which
     * tiles show.
     */
    class GridClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SoundManager.playSound(1);
            // The flag holds the result of isNetworkUnavailable; when that is true the tap only
            // shows a toast and changes nothing.
            boolean isNetworkAvailable = NetworkUtil.isNetworkUnavailable(IdiomContentView.this.mContext);
            if (isNetworkAvailable) {
                Toast.makeText(IdiomContentView.this.mContext, "网络已断开，答题数据无法同步，请打开网络再继续答题！", Toast.LENGTH_SHORT).show();
                return;
            }
            TextView textView = (TextView) v;
            Logger2.log("IdiomContentView-----GridClick---->" + textView.getId());
            // Grid ids are list position + 1, so subtracting one gives the list position.
            IdiomContentView.this.selectedIndex = textView.getId() - 1;
            // slotFilled records whether the cell held text before it is cleared below.
            if (!TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).getText())) {
                IdiomContentView.this.slotFilled.put(IdiomContentView.this.selectedIndex, true);

            } else {
                IdiomContentView.this.slotFilled.put(IdiomContentView.this.selectedIndex, false);
            }
            // The cell is emptied whatever it held, so any character placed there must be chosen
            // again.
            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setText("");
            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_withe));
            // The tapped blank gets focus, empty blanks the default look, and filled blanks the
            // selected look with the pure text colour.
            for (Integer integer : IdiomContentView.this.emptySlots) {


                Logger2.log("IdiomContentView-----gridHashset---->" + integer);
                // integer is unboxed against the int selectedIndex, so this compares values.
                if (integer == IdiomContentView.this.selectedIndex) {
                    IdiomContentView.this.idiomViewList.get(integer).setBackgroundResource(R.drawable.answer_char_focus);

                } else {
                    if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(integer).getText())) {
                        IdiomContentView.this.idiomViewList.get(integer).setBackgroundResource(R.drawable.answer_char_default);

                    } else {
                        IdiomContentView.this.idiomViewList.get(integer).setTextColor(getResources().getColor(R.color.answer_txt_color_pure));
                        IdiomContentView.this.idiomViewList.get(integer).setBackgroundResource(R.drawable.answer_select_idiom);

                    }
                }

            }


            Logger2.log("index------gridHashset->" + IdiomContentView.this.emptySlots.size() + "------------answerOption_textViews--->" + IdiomContentView.this.optionViews.size());
            // For each tile, the release step comes before the used check, so a tile released by
            // this tap becomes visible again in the same pass.
            for (TextView optionView : IdiomContentView.this.optionViews) {

                // A tile whose tag points at the tapped cell and that was marked used becomes
                // unused; the cell returns to emptySlots and counts as wrong again. optionUsed has
                // an entry for every tile id, so the unboxing always finds a value.
                if ((Integer.valueOf(optionView.getTag().toString()) - 1 == IdiomContentView.this.selectedIndex) && IdiomContentView.this.optionUsed.get(optionView.getId())) {

                    IdiomContentView.this.optionUsed.put(optionView.getId(), false);
                    IdiomContentView.this.emptySlots.add(IdiomContentView.this.selectedIndex);
                    IdiomContentView.this.slotCorrect.put(IdiomContentView.this.selectedIndex, false);
                }
                if (IdiomContentView.this.optionUsed.get(optionView.getId())) {

                    optionView.setVisibility(View.INVISIBLE);
                } else {

                    optionView.setVisibility(View.VISIBLE);

                }

                // A tile whose character sits in any blank stays hidden. The tapped cell is now
                // empty, so its own tile is no longer hidden by this check.
                for (Integer g : IdiomContentView.this.emptySlots) {
                    Logger2.log("index----grid->" + IdiomContentView.this.idiomViewList.get(g).getText().toString() + "----answer-->" + optionView.getText().toString());

                    if ((IdiomContentView.this.idiomViewList.get(g).getText().toString()).equals(optionView.getText().toString())) {
                        optionView.setVisibility(View.INVISIBLE);
                    }

                }
            }

        }


    }

    /**
     * Handles taps on option tiles. It writes the tile's character into the focused cell,
     * refreshes which tiles show, and checks the answer. A correct fill marks the tile used and
     * colours each idiom through the cell once all of that idiom's cells are correct. A wrong fill
     * styles the cell as wrong and shakes any idiom whose cells all hold text.
     */
    class AnswerOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundManager.playSound(1);

            boolean isNetworkAvailable = NetworkUtil.isNetworkUnavailable(IdiomContentView.this.mContext);
            if (isNetworkAvailable) {
                Toast.makeText(IdiomContentView.this.mContext, "网络已断开，答题数据无法同步，请打开网络再继续答题！", Toast.LENGTH_SHORT).show();
                return;
            }
            TextView textView = (TextView) v;

            // The character goes into whichever cell currently has focus, even one that already
            // held a character.
            IdiomContentView.this.slotFilled.put(IdiomContentView.this.selectedIndex, true);
            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setText(textView.getText());

            // The tapped tile is hidden, and so are tiles marked used and tiles whose character
            // sits in any blank, including the cell just filled.
            for (TextView textViews : IdiomContentView.this.optionViews) {


                if (textView.getId() == textViews.getId()) {
                    textViews.setVisibility(View.INVISIBLE);
                } else if (IdiomContentView.this.optionUsed.get(textViews.getId())) {

                    textViews.setVisibility(View.INVISIBLE);
                } else {

                    textViews.setVisibility(View.VISIBLE);

                }
                for (Integer g : IdiomContentView.this.emptySlots) {
                    Logger2.log("index----grid->" + IdiomContentView.this.idiomViewList.get(g).getText().toString() + "----answer-->" + textViews.getText().toString());

                    if ((IdiomContentView.this.idiomViewList.get(g).getText().toString()).equals(textViews.getText().toString())) {
                        textViews.setVisibility(View.INVISIBLE);
                    }

                }
            }

            Logger2.log("index-------curSelectedGrideIndex--->" + IdiomContentView.this.selectedIndex);
            Logger2.log("index-------idiomContent_textViews.get(curSelectedGrideIndex).getId()--->" + IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).getId());
            Logger2.log("index-------Integer.valueOf(textView.getTag().toString())--->" + Integer.valueOf(textView.getTag().toString()));

            //判断是否正确
            if (IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).getId() == Integer.valueOf(textView.getTag().toString())) {
                // The check above matches when the tile's tag equals the focused cell's id; a tile
                // tagged "6" fits only list position 5.
                IdiomContentView.this.slotCorrect.put(IdiomContentView.this.selectedIndex, true);

                // A crossing cell belongs to two idioms, so completion is judged for the first
                // idiom together with the idiom that crosses at this cell.
                if (IdiomContentView.this.fixedViews.containsKey(IdiomContentView.this.selectedIndex)) {
                    // firstLength - 1 is where the second idiom crosses, so groups 0 and 1 are
                    // checked; the else branch pairs group 0 with group 2.
                    if (IdiomContentView.this.selectedIndex == IdiomContentView.this.firstLength - 1) {
                        boolean firstRowDone = true;
                        boolean otherRowDone = true;
                        for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                            int x = i / 4;//转化成第几行
                            if (x == 0) {
                                if (!IdiomContentView.this.slotCorrect.get(i)) {
                                    firstRowDone = false;
                                }
                            } else if (x == 1) {
                                if (!IdiomContentView.this.slotCorrect.get(i)) {

                                    otherRowDone = false;


                                }
                            }

                        }

                        // Each finished idiom is coloured, and the cell leaves emptySlots only
                        // when at least one idiom through it is finished.
                        if (firstRowDone && otherRowDone) {

                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0 || x == 1) {

                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);

                        } else if (firstRowDone) {
                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0) {
                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);

                        } else if (otherRowDone) {


                            // Only the second idiom is finished. Its own copy of the crossing cell
                            // is hidden, so the visible crossing cell firstLength - 1 is coloured
                            // along with group 1.
                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 1 || i == firstLength - 1) {
                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);
                        } else {

                            // Neither idiom is finished, so the correct character keeps the
                            // selected look until the rest is filled.
                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_withe));
                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_select_idiom);

                        }


                    } else {
                        // Same check for the crossing at secondLength - 1, using groups 0 and 2.
                        boolean firstRowDone = true;
                        boolean otherRowDone = true;
                        for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                            int x = i / 4;//转化成第几行
                            if (x == 0) {
                                if (!IdiomContentView.this.slotCorrect.get(i)) {
                                    firstRowDone = false;
                                }
                            } else if (x == 2) {
                                if (!IdiomContentView.this.slotCorrect.get(i)) {

                                    otherRowDone = false;


                                }
                            }

                        }

                        if (firstRowDone && otherRowDone) {

                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0 || x == 2) {

                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);

                        } else if (firstRowDone) {
                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0) {
                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);

                        } else if (otherRowDone) {


                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                // Colours the visible crossing cell secondLength - 1, because the
                                // third idiom's own copy is hidden.
                                if (x == 2 || i == secondLength - 1) {
                                    markCorrect(i);
                                }

                            }
                            IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);
                        } else {

                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_withe));
                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_select_idiom);

                        }


                    }
                } else {
                    // For a cell outside the crossings, only its own idiom is checked, and the
                    // group's hidden crossing copy is swapped for the first idiom's visible cell.
                    // Example: group 1 is {4, 5, 6, 7}; if the second idiom crosses at its fourth
                    // character, getFirstKeyIndex is 7, so position firstLength - 1 is read
                    // instead.
                    int x = IdiomContentView.this.selectedIndex / 4;//转化成第几行
                    Logger2.log("IdiomContentView----x->" + x);
                    Logger2.log("IdiomContentView----curSelectedGrideIndex->" + IdiomContentView.this.selectedIndex);
                    boolean result = true;


                    for (int i = 0; i < 4; i++) {
                        int j = IdiomContentView.this.rowIndices[x][i];
                        if (j == getFirstKeyIndex()) {
                            j = firstLength - 1;
                        } else if (j == getSecondKeyIndex()) {
                            j = secondLength - 1;
                        }
                        if (!IdiomContentView.this.slotCorrect.get(j)) {

                            result = false;


                        }


                    }

                    // The idiom is coloured only when all four of its cells are correct; the
                    // substituted crossing cell is coloured in place of its hidden copy.
                    if (result) {
                        for (int i = 0; i < 4; i++) {
                            int j = IdiomContentView.this.rowIndices[x][i];
                            if (j == getFirstKeyIndex()) {
                                j = firstLength - 1;
                            } else if (j == getSecondKeyIndex()) {
                                j = secondLength - 1;
                            }
                            markCorrect(j);


                        }
                        // Only the selected cell leaves emptySlots. The idiom's other cells stay
                        // in it with slotCorrect true, and selectNextSlot passes over them.
                        IdiomContentView.this.emptySlots.remove(IdiomContentView.this.selectedIndex);
                    } else {
                        IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_withe));
                        IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_select_idiom);

                    }


                }
                // The tile counts as used only after a correct fill; the wrong-fill branch below
                // sets it back to false.
                IdiomContentView.this.optionUsed.put(v.getId(), true);
                // A false value means some cell is still blank or wrong, so focus moves on;
                // otherwise every cell is correct and the level is complete.
                if (IdiomContentView.this.slotCorrect.containsValue(false)) {

                    selectNextSlot();
                } else {
                    // When ConfigUtil.isNetEarnOpen() is true the listener decides what follows. Otherwise the
                    // next level is built here after a delay.
                    if (ConfigUtil.isNetEarnOpen()) {
                        if (IdiomContentView.this.nextLevelListener != null) {
                            IdiomContentView.this.nextLevelListener.onLevelFinished();

                        }
                    } else {
                        goToNextLevel();
                    }

                }
            } else {


                // A wrong tile is not marked used, so clearing the cell with a tap brings it back;
                // focus stays on the wrong cell.
                IdiomContentView.this.optionUsed.put(v.getId(), false);
                IdiomContentView.this.slotCorrect.put(IdiomContentView.this.selectedIndex, false);
                IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_pure));
                IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_char_wrong);
                // For wrong fills the idiom checks use non-empty text rather than slotCorrect:
                // once every cell of an idiom holds some character, that whole idiom is shaken.
                if (IdiomContentView.this.fixedViews.containsKey(IdiomContentView.this.selectedIndex)) {
                    if (IdiomContentView.this.selectedIndex == IdiomContentView.this.firstLength - 1) {
                        boolean firstRowDone = true;
                        boolean otherRowDone = true;
                        for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                            int x = i / 4;//转化成第几行
                            if (x == 0) {
                                if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(i).getText())) {
                                    firstRowDone = false;
                                }
                            } else if (x == 1) {
                                if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(i).getText())) {

                                    otherRowDone = false;


                                }
                            }

                        }

                        if (firstRowDone && otherRowDone) {

                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0 || x == 1) {

                                    shakeView(i);
                                }

                            }
                        } else if (firstRowDone) {
                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0) {
                                    shakeView(i);
                                }

                            }
                        } else if (otherRowDone) {


                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                // As in the correct case, the visible crossing cell stands in for
                                // the hidden copy when only the second idiom is full.
                                if (x == 1 || i == firstLength - 1) {
                                    shakeView(i);
                                }

                            }
                        } else {

                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_pure));
                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_char_wrong);

                        }


                    } else {
                        boolean firstRowDone = true;
                        boolean otherRowDone = true;
                        for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                            int x = i / 4;//转化成第几行
                            if (x == 0) {
                                if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(i).getText())) {
                                    firstRowDone = false;
                                }
                            } else if (x == 2) {
                                if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(i).getText())) {

                                    otherRowDone = false;


                                }
                            }

                        }

                        if (firstRowDone && otherRowDone) {

                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0 || x == 2) {

                                    shakeView(i);
                                }

                            }
                        } else if (firstRowDone) {
                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 0) {
                                    shakeView(i);
                                }

                            }
                        } else if (otherRowDone) {


                            for (int i = 0; i < IdiomContentView.this.idiomViewList.size(); i++) {
                                int x = i / 4;//转化成第几行
                                if (x == 2 || i == secondLength - 1) {
                                    shakeView(i);
                                }

                            }
                        } else {

                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_pure));
                            IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_char_wrong);

                        }


                    }
                } else {
                    // Uses the same substitution of hidden crossing copies as the correct branch.
                    // If all four cells hold text, the idiom is shaken; otherwise only the cell is
                    // restyled.
                    int x = IdiomContentView.this.selectedIndex / 4;//转化成第几行
                    Logger2.log("IdiomContentView----x->" + x);
                    Logger2.log("IdiomContentView----curSelectedGrideIndex->" + IdiomContentView.this.selectedIndex);
                    boolean result = true;


                    for (int i = 0; i < 4; i++) {
                        int j = IdiomContentView.this.rowIndices[x][i];
                        if (j == getFirstKeyIndex()) {
                            j = firstLength - 1;
                        } else if (j == getSecondKeyIndex()) {
                            j = secondLength - 1;
                        }
                        if (TextUtils.isEmpty(IdiomContentView.this.idiomViewList.get(j).getText())) {

                            result = false;


                        }


                    }

                    if (result) {
                        for (int i = 0; i < 4; i++) {
                            int j = IdiomContentView.this.rowIndices[x][i];
                            if (j == getFirstKeyIndex()) {
                                j = firstLength - 1;
                            } else if (j == getSecondKeyIndex()) {
                                j = secondLength - 1;
                            }

                            shakeView(j);


                        }
                    } else {
                        IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setTextColor(getResources().getColor(R.color.answer_txt_color_pure));
                        IdiomContentView.this.idiomViewList.get(IdiomContentView.this.selectedIndex).setBackgroundResource(R.drawable.answer_char_wrong);

                    }


                }


            }

        }
    }

    /**
     * Starts the shake built by AnimUtil.createShakeAnimation on the cell at list position i; the
     * cell's text and state are unchanged.
     */
    private void shakeView(int i) {
        Animation animation = AnimUtil.createShakeAnimation(false, 5f, 3, 1500);
        this.idiomViewList.get(i).startAnimation(animation);


    }

    /**
     * Final look for a solved cell: setClickable(false) stops further taps, the text turns green,
     * the success background is set and AnimUtil.scale runs with 1.0f to 1.2f and 300.
     */
    private void markCorrect(int index) {
        Logger2.log("updateCorrectView index---------->" + index);
        this.idiomViewList.get(index).setClickable(false);
        this.idiomViewList.get(index).setTextColor(getResources().getColor(R.color.answer_txt_color_green));
        this.idiomViewList.get(index).setBackgroundResource(R.drawable.answer_char_success);
        AnimUtil.scale(this.idiomViewList.get(index), 1.0f, 1.2f, 1.0f, 1.2f, 300);

    }

    /**
     * Focus moves to the lowest cell in emptySlots other than the current one that is not yet
     * correct. This is only called while slotCorrect still has a false entry.
     */
    private void selectNextSlot() {
        Logger2.log("IdiomContentView----------->" + this.emptySlots.size());
        // emptySlots is sorted, so the first match is the lowest other position that is not yet
        // correct.
        for (Integer g : this.emptySlots) {

            if (this.selectedIndex != g && !this.slotCorrect.get(g)) {
                this.selectedIndex = g;
                break;
            }
        }

        if (this.slotCorrect.get(this.selectedIndex)) {
            selectNextSlot();
        } else {
            // An empty cell shows the focus background, while a cell still holding a wrong
            // character shows the wrong background, so the error stays visible.
            if (TextUtils.isEmpty(this.idiomViewList.get(this.selectedIndex).getText())) {
                this.idiomViewList.get(this.selectedIndex).setBackgroundResource(R.drawable.answer_char_focus);

            } else {
                this.idiomViewList.get(this.selectedIndex).setBackgroundResource(R.drawable.answer_char_wrong);

            }


        }


    }

    /**
     * Shape of the next level. The preload thread writes these, and resetState reads them together
     * with preloadedBeans.
     */
    private int nextOrientation = 0;
    private int nextFirstLength = 0;
    private int nextSecondLength = 0;
    /**
     * Beans for the next level from preloadNextLevel; resetState takes them only when exactly
     * three are present.
     */
    private List<IdiomBean> preloadedBeans = new ArrayList<>();

    /**
     * 预加载下一题的数据
     */
    private void preloadNextLevel(List<Long> list) {
        // Runs off the main thread, so setupLevel returns before the query finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The previous preload is emptied first, so a resetState that runs before the
                // query returns finds no three beans and rolls its own level.
                IdiomContentView.this.preloadedBeans.clear();
                if (new Random().nextInt(10) < 5) {
                    IdiomContentView.this.nextOrientation = 0;
                } else {
                    IdiomContentView.this.nextOrientation = 1;
                }
                // Same random choice as resetState: one of the three levelSizes pairs.
                int index = new Random().nextInt(IdiomContentView.this.levelSizes.length);
                IdiomContentView.this.nextFirstLength = IdiomContentView.this.levelSizes[index][0];
                IdiomContentView.this.nextSecondLength = IdiomContentView.this.levelSizes[index][1];


                IdiomContentView.this.preloadedBeans = IdiomDatabase.getInstance().findRelatedIdioms(list, IdiomContentView.this.nextFirstLength, IdiomContentView.this.nextSecondLength);
                Logger2.log("test------>" + IdiomContentView.this.preloadedBeans.size());
            }
        }
        ).start();
    }


    /**
     * 显示下一个level
     */
    public void goToNextLevel() {

        // Posted to the main looper and run after 500 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long son = System.currentTimeMillis();
                Logger2.log("IdiomContentView-------------nextLevel--->" );
                // The listener is called before the rebuild, while the old level's views and state
                // are still in place.
                if (IdiomContentView.this.nextLevelListener != null) {
                    IdiomContentView.this.nextLevelListener.onNextLevel();
                }
                // Field-by-field copies in a new list, made before resetState clears idiomBeans,
                // so markAllUsed on the background thread reads its own list.
                final List<IdiomBean> list1 = new ArrayList<>();
                for (int i = 0; i < IdiomContentView.this.idiomBeans.size(); i++) {
                    IdiomBean first = new IdiomBean();
                    first.setId(IdiomContentView.this.idiomBeans.get(i).getId());
                    first.setUse_num(IdiomContentView.this.idiomBeans.get(i).getUse_num());
                    first.setFour(IdiomContentView.this.idiomBeans.get(i).getFour());
                    first.setName(IdiomContentView.this.idiomBeans.get(i).getName());
                    first.setOne(IdiomContentView.this.idiomBeans.get(i).getOne());
                    first.setTwo(IdiomContentView.this.idiomBeans.get(i).getTwo());
                    first.setThree(IdiomContentView.this.idiomBeans.get(i).getThree());
                    list1.add(first);
                }
                // markAllUsed runs on its own thread; the rebuild below starts without waiting for
                // it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        IdiomDatabase.getInstance().markAllUsed(list1);
                        Logger2.log("test------>" );

                    }
                }).start();





                // Builds the next level, from preloaded beans when three are ready.
                IdiomContentView.this.resetState();
                IdiomContentView.this.setupLevel();

                // Logs the time in ms from the start of the delayed run through the rebuild.
                Logger2.log("IdiomContentView-------------nextLevel--->" + (System.currentTimeMillis() - son));
            }
        }, 500);

    }
}
