/*
 * Runs a multiple-choice quiz screen. Pages of questions are fetched from the server into a queue
 * and shown one at a time with up to six options, A to F. A question appears only through handler
 * message 1, which is sent after a page arrives or by showNextQuestion once all option views are
 * reset. Tapped options are checked against the answer string and coloured to show the result.
 * Depending on the card type, the outcome then auto-advances, opens a dialog, or goes to an empty
 * hook that subclasses override. The next page number is saved per card type, so a later visit
 * resumes there.
 */
package com.privevik.answer.ui.channel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.entity.QuestionBank;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.fragment.dialog.AnswerResultErrorDialog;
import com.privevik.answer.ui.fragment.dialog.ErrorActionListener;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.SoundManager;

import base.common.app.log.Logger2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class ParentAnswerActivity extends IBaseActivity {
	@BindView(R.id.ft_q_title)
    FontsTextView ft_q_title;//问题题目
	@BindView(R.id.tv_answer_a)
    TextView tv_answer_a;//答案选项A
	@BindView(R.id.tv_answer_b)
    TextView tv_answer_b;//答案选项B
	@BindView(R.id.tv_answer_c)
    TextView tv_answer_c;//答案选项C

	@BindView(R.id.tv_answer_d)
    TextView tv_answer_d;//答案选项D

	@BindView(R.id.ll_a)
	LinearLayout ll_a;
	@BindView(R.id.ll_b)
	LinearLayout ll_b;
	@BindView(R.id.ll_c)
	LinearLayout ll_c;
	@BindView(R.id.ll_d)
	LinearLayout ll_d;

	@BindView(R.id.tv_answer_e)
	TextView tv_answer_e;//答案选项E
	@BindView(R.id.tv_answer_f)
	TextView tv_answer_f;//答案选项F
	@BindView(R.id.ll_e)
	LinearLayout ll_e;
	@BindView(R.id.ll_f)
	LinearLayout ll_f;

	@BindView(R.id.tv_answer_a_option)
	FontsTextView tv_answer_a_option;
	@BindView(R.id.tv_answer_b_option)
	FontsTextView tv_answer_b_option;
	@BindView(R.id.tv_answer_c_option)
	FontsTextView tv_answer_c_option;
	@BindView(R.id.tv_answer_d_option)
	FontsTextView tv_answer_d_option;
	@BindView(R.id.tv_answer_e_option)
	FontsTextView tv_answer_e_option;
	@BindView(R.id.tv_answer_f_option)
	FontsTextView tv_answer_f_option;

    @BindView(R.id.borderLoading)
    BorderLoadingView borderLoading;

    @BindView(R.id.iv_back_qdb)
    ImageView iv_back_qdb;
    @BindView(R.id.iv_answer_a)
	ImageView iv_answer_a;
	@BindView(R.id.iv_answer_b)
    ImageView iv_answer_b;
	@BindView(R.id.iv_answer_c)
    ImageView iv_answer_c;
	@BindView(R.id.iv_answer_d)
    ImageView iv_answer_d;
	@BindView(R.id.iv_answer_e)
	ImageView iv_answer_e;
	@BindView(R.id.iv_answer_f)
	ImageView iv_answer_f;

	@BindView(R.id.tv_money)
	NumberRollingView tv_money;
	@BindView(R.id.tv_money_unit)
	FontsTextView tv_money_unit;

	@BindView(R.id.iv_q_type)
	FontsTextView iv_q_type;

    @BindView(R.id.ll_answer_content)
    LinearLayout ll_answer_content;

    View emptyView;

	// 下次请求的页码
	private int pageIndex = 0;
	/**
	 * Mode of the screen, overwritten by handleIntent from the "card_type" extra. It selects both
	 * the preference keys and the outcome path, and types 2, 3 and -6 are handled specially.
	 */
	protected int cardType = 1;
	// 已经请求到的数据
	private Queue<QuestionBank.QuestionData> pendingQuestions =   new ArrayDeque<>();
	//正确的答案

	private Map<String,String> correctAnswers = new HashMap<>();
	//选中的选项
	private Map<Integer,Integer> selectedOptions = new HashMap<>();

	//选项布局
	private List<LinearLayout> answerLayouts = new ArrayList<>();
	//选项文字(除去(a)这些)
	private List<TextView> answerTexts = new ArrayList<>();

	//选项标号
	private List<FontsTextView> optionTexts = new ArrayList<>();

	//对错标识
	private List<ImageView> answerIcons = new ArrayList<>();

	/**
	 * 1 for single choice, 2 for multiple choice. It is set each time a question is shown and read
	 * by the option click listeners and by the wrong-answer text builder.
	 */
	private int questionType = 1;
	/**
	 * Shared advance step, posted with a 500 ms delay after an answer. It bumps the type 2 answer
	 * counter before resetting the views and queuing the next question. onDestroy removes it so it
	 * cannot fire after the screen is gone.
	 */
	protected Runnable nextQuestionTask = new Runnable() {
		@Override
		public void run() {
			recordCardAnswer();
			showNextQuestion();
		}
	};

	/**
	 * Question on screen. It is null until the first message 1 is handled, and every option click
	 * and result path reads its answer string.
	 */
	private QuestionBank.QuestionData currentQuestion;
	/**
	 * Created without an explicit looper, so it runs on the thread that constructs the activity.
	 * Message 1 takes the next queued question and rebuilds the whole question view from it.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 1) {
				// 请求到数据了
				currentQuestion = pendingQuestions.poll();
				// When this poll took the last queued question, the next page is requested as a
				// prefetch. That fills the queue without showing the loading state or a new
				// question.
				if (currentQuestion != null && pendingQuestions.size() == 0) {
					// 数据已经全部用完了
					// 再链式请求下一页数据
					loadQuestions(true);
				}

				// A null poll means no question is left, so the else branch does a full load,
				// which shows the loading view and sends message 1 again on success.
				if (currentQuestion != null) {
					//每次开始都清理一遍
					selectedOptions.clear();
					// correctAnswers holds the option numbers, as strings, still to be picked.
					// selectedOptions holds zero-based indexes of options already picked
					// correctly. Both must start empty for each question.
					correctAnswers.clear();

					//区分单选题、多选题
					if(currentQuestion.getAnswer().trim().contains(",")) {
						//多选题
						iv_q_type.setBackgroundResource(R.drawable.round_f76441);
						iv_q_type.setText("多选题");
						questionType = 2;
						// A comma in the answer marks multiple choice. For "1,3" the map is looked
						// up by "1" and "3", and updateAnswerState removes each key as it is
						// picked.
						correctAnswers = ScreenManager.splitToMap(currentQuestion.getAnswer().trim(),",");
					}else {
						//单选题
						iv_q_type.setBackgroundResource(R.drawable.round_f76441);
						iv_q_type.setText("单选题");
						questionType = 1;
						// Single choice stores the one answer under itself, for example "2" under
						// "2", so showWrongAnswer can reveal that option by key.
						correctAnswers.put(currentQuestion.getAnswer().trim(),currentQuestion.getAnswer().trim());
					}

					Logger2.debug("test-------answer-->" + currentQuestion.getAnswer().trim()+"-----b->"+currentQuestion.getAnswer_b());
					ft_q_title.setText(currentQuestion.getTitle());

					//如果选项为空就隐藏
					if(!TextUtils.isEmpty(currentQuestion.getAnswer_a())) {
						ll_a.setVisibility(View.VISIBLE);
						tv_answer_a.setText(currentQuestion.getAnswer_a());
					}else{
						ll_a.setVisibility(View.GONE);
					}

					if(!TextUtils.isEmpty(currentQuestion.getAnswer_b())) {
						ll_b.setVisibility(View.VISIBLE);
						tv_answer_b.setText(currentQuestion.getAnswer_b());
					}else{
						ll_b.setVisibility(View.GONE);
					}

					if(!TextUtils.isEmpty(currentQuestion.getAnswer_c())) {
						ll_c.setVisibility(View.VISIBLE);
						tv_answer_c.setText(currentQuestion.getAnswer_c());
					}else{
						ll_c.setVisibility(View.GONE);
					}

					if(!TextUtils.isEmpty(currentQuestion.getAnswer_d())) {
						ll_d.setVisibility(View.VISIBLE);
						tv_answer_d.setText(currentQuestion.getAnswer_d());
					}else{
						ll_d.setVisibility(View.GONE);
					}

					if(!TextUtils.isEmpty(currentQuestion.getAnswer_e())) {
						ll_e.setVisibility(View.VISIBLE);
						tv_answer_e.setText(currentQuestion.getAnswer_e());
					}else{
						ll_e.setVisibility(View.GONE);
					}

					if(!TextUtils.isEmpty(currentQuestion.getAnswer_f())) {
						ll_f.setVisibility(View.VISIBLE);
						tv_answer_f.setText(currentQuestion.getAnswer_f());
					}else{
						ll_f.setVisibility(View.GONE);
					}

					// Rebuilds the parallel option lists so that index 0 to 5 maps to A to F for
					// the highlight and result methods.
					bindAnswerViews();

					//隐藏等待的Loading
					if (borderLoading != null) {
						borderLoading.setVisibility(View.GONE);
					}
					//可见答题了
					ll_answer_content.setVisibility(View.VISIBLE);
					// Hidden here because an earlier failed load may have left the empty view
					// showing.
					emptyView.setVisibility(View.GONE);
					Animation ani = AnimationUtils.loadAnimation(ParentAnswerActivity.this, R.anim.anim_show);
					ll_answer_content.startAnimation(ani);

					// Subclass hook, called only once the question and its options are visible.
					onQuestionShown();
				} else {
					// 没有题目了，重新请求
					loadQuestions(false);
				}
			}
		}
	};

    /**
     * When true on card type 3, a right answer does not post the auto-advance, so the subclass
     * must advance itself.
     */
    protected boolean answerLocked = false;

    private void bindAnswerViews() {
        // The highlight and wrong-answer loops index these four lists together, so each list must
        // keep the same A to F order. Clearing first keeps them at six entries across repeated
        // questions.
        answerLayouts.clear();
        answerTexts.clear();
        optionTexts.clear();
        answerIcons.clear();
        answerLayouts.add(ll_a);
            answerLayouts.add(ll_b);
            answerLayouts.add(ll_c);
            answerLayouts.add(ll_d);
            answerLayouts.add(ll_e);
            answerLayouts.add(ll_f);
        optionTexts.add(tv_answer_a_option);
            optionTexts.add(tv_answer_b_option);
            optionTexts.add(tv_answer_c_option);
            optionTexts.add(tv_answer_d_option);
            optionTexts.add(tv_answer_e_option);
            optionTexts.add(tv_answer_f_option);
        answerTexts.add(tv_answer_a);
            answerTexts.add(tv_answer_b);
            answerTexts.add(tv_answer_c);
            answerTexts.add(tv_answer_d);
            answerTexts.add(tv_answer_e);
            answerTexts.add(tv_answer_f);
        answerIcons.add(iv_answer_a);
            answerIcons.add(iv_answer_b);
            answerIcons.add(iv_answer_c);
            answerIcons.add(iv_answer_d);
            answerIcons.add(iv_answer_e);
            answerIcons.add(iv_answer_f);
    }

    private void recordRightAnswer() {
        // Only card type 3 keeps this stored right-answer count. Each right answer adds one and
        // passes the new total to onRightCountChanged.
        if (cardType == 3) {
            int rightCount = PrefUtil.get(this, "sp_cardtype_page_filename", "sp_curlevel_answer_right_count", 0);
            rightCount++;
            PrefUtil.put(this, "sp_cardtype_page_filename", "sp_curlevel_answer_right_count", rightCount);
            onRightCountChanged(rightCount);
        }
    }

    private void recordCardAnswer() {
        // Runs each time the advance task runs, so the stored type 2 counter grows for right and
        // wrong answers alike.
        if (cardType == 2) {//修仙翻卡答题累计计数
            int answer_count = PrefUtil.get(this, "sp_cardtype_page_filename", "sp_xiuxian_card_answer_count", 0);
            answer_count++;
            PrefUtil.put(this, "sp_cardtype_page_filename", "sp_xiuxian_card_answer_count", answer_count);
        }
    }

    private void showNextQuestion() {
        // The reset comes first so the next question never shows the previous colours, icons or
        // disabled options. The message is handled later on the handler's thread, not inside this
        // call.
        resetAnswerViews();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private void resetAnswerViews() {
        // Undoes every per-answer change. The click listeners and handleAnswerOutcome disable
        // options and the result methods recolour them, so without this reset the next question
        // would stay locked.
        ll_a.setBackgroundResource(R.drawable.round_f1f4f6);
        ll_a.setClickable(true);
                ll_a.setEnabled(true);
        ll_b.setBackgroundResource(R.drawable.round_f1f4f6);
                ll_b.setClickable(true);
                ll_b.setEnabled(true);
        ll_c.setBackgroundResource(R.drawable.round_f1f4f6);
                ll_c.setClickable(true);
                ll_c.setEnabled(true);
        ll_d.setBackgroundResource(R.drawable.round_f1f4f6);
                ll_d.setClickable(true);
                ll_d.setEnabled(true);
        ll_e.setBackgroundResource(R.drawable.round_f1f4f6);
                ll_e.setClickable(true);
                ll_e.setEnabled(true);
        ll_f.setBackgroundResource(R.drawable.round_f1f4f6);
                ll_f.setClickable(true);
                ll_f.setEnabled(true);

        tv_answer_a_option.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_b_option.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_c_option.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_d_option.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_e_option.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_f_option.setTextColor(getResources().getColor(R.color.textcolor_black));
        tv_answer_a.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_b.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_c.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_d.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_e.setTextColor(getResources().getColor(R.color.textcolor_black));
            tv_answer_f.setTextColor(getResources().getColor(R.color.textcolor_black));
        iv_answer_a.setVisibility(View.GONE);
            iv_answer_b.setVisibility(View.GONE);
            iv_answer_c.setVisibility(View.GONE);
            iv_answer_d.setVisibility(View.GONE);
            iv_answer_e.setVisibility(View.GONE);
            iv_answer_f.setVisibility(View.GONE);
    }

    @Override
	protected void initViews() {
        // emptyView is looked up by id rather than bound, and both the click listeners and the
        // load paths use it.
        emptyView = findViewById(R.id.common_no_data_view);
		updateMoneyView();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(nextQuestionTask);
        }
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always finishes the screen. In scenario mode the result carries an empty
		// "senario" extra; otherwise only card types 2 and 3 report RESULT_OK. The event still
		// goes to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ConfigUtil.isScenarioMode()) {
				Intent data = new Intent();
				data.putExtra("senario", "");
				setResult(RESULT_OK, data);
				finish();
			} else {
                if (cardType == 2 || cardType == 3) {
                    setResult(RESULT_OK);
                }
                finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void setBackClickListener() {
		// Unlike the back key, the on-screen back button reports RESULT_OK with the extra in every
		// mode.
		iv_back_qdb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("senario", "");
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

    @Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);
		// A missing extra gives 0, which matches none of the special branches and takes the normal
		// answer path.
		this.cardType = intent.getIntExtra("card_type", 0);
        Logger2.debug("test---------card_type->"+cardType);
	}

	protected void updateMoneyView() {
        // The total is cached in ConfigUtil.redTotal, and 0 is treated as not yet loaded, so it is
        // read from ScreenManager only then. Larger totals get smaller text: 25000 is above 10000
        // but not above 100000, so both views get 16 sp.
        if (ConfigUtil.redTotal == 0.0f) {
            ConfigUtil.redTotal = ScreenManager.getRedBagTotal(this);
        }
        if (ConfigUtil.redTotal > 100000.0f) {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (ConfigUtil.redTotal > 10000.0f) {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        tv_money.setContent(MoneyFormatter.format(ConfigUtil.redTotal));
    }

	/**
	 * 答对了,将选中的选项高亮显示
	 * @param index
	 */
	private void highlightSelected(int index){
		// index is one-based, so option C (3) is list entry 2. The tapped option gets the right
		// style and is remembered in selectedOptions. Options picked right earlier keep that
		// style, and all others return to plain.
		for(int i=0;i<answerLayouts.size();i++){
			if(i == index-1){
				//改变背景
				answerLayouts.get(i).setBackgroundResource(R.drawable.round_c3eeec_true);
				//改变文字颜色
				answerTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
				optionTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
				//选择图标显示
				answerIcons.get(i).setVisibility(View.VISIBLE);
				answerIcons.get(i).setBackgroundResource(R.drawable.icon_select_true);
				//记录已选中的选项
				selectedOptions .put(i,i);
			}else{
                // Without this check, each new correct pick in a multiple-choice question would
                // reset the earlier picks to plain.
                if (selectedOptions.containsKey(i)) {
                    //处理多选的情况(在有些选项选错，有些选项选对的情况下)
                    answerLayouts.get(i).setBackgroundResource(R.drawable.round_c3eeec_true);
                    answerTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
                    optionTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
                    answerIcons.get(i).setVisibility(View.VISIBLE);
                    answerIcons.get(i).setBackgroundResource(R.drawable.icon_select_true);
                    continue;
                }
                //还原背景
				answerLayouts.get(i).setBackgroundResource(R.drawable.round_f1f4f6);
				//改变文字颜色
				answerTexts.get(i).setTextColor(getResources().getColor(R.color.textcolor_black));
				optionTexts.get(i).setTextColor(getResources().getColor(R.color.textcolor_black));
				//选择图标隐藏
				answerIcons.get(i).setVisibility(View.GONE);

			}
		}
	}
    /**
     * Resumes from the page saved under "sp_cardtype_page" plus the card type, so each type keeps
     * its own position. The first load is a full one with the loading view.
     */
    @Override
	protected void initData() {
		// 拿到最后答题的页面
		pageIndex = PrefUtil.get(this, "sp_cardtype_page_filename", "sp_cardtype_page" + cardType, 0);
        loadQuestions(false);
        if (cardType == 3) {
            ServerApi.addEvent(this, "detail_page", "2", "3");
        }
    }
	@Override
	protected void initListeners() {
		ll_a.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each option disables itself before checking, so a second tap on it is not
				// checked again. The number passed is one-based, A=1 to F=6, matching the digits
				// in the answer string.
				ll_a.setClickable(false);
				ll_a.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),1);
			}
		});

		ll_b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_b.setClickable(false);
				ll_b.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),2);
			}
		});
		ll_c.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_c.setClickable(false);
				ll_c.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),3);
			}
		});
		ll_d.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_d.setClickable(false);
				ll_d.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),4);
			}
		});

		ll_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_e.setClickable(false);
				ll_e.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),5);
			}
		});

		ll_f.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_f.setClickable(false);
				ll_f.setEnabled(false);
				checkAnswer(questionType,currentQuestion.getAnswer().trim(),6);
			}
		});

        // Retries a full load with the same saved page index.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 页面数据为空了，重新请求一下试试
                loadQuestions(false);
            }
        });

		// The back button listener is set here along with the option listeners.
		setBackClickListener();

    }

	/**
	 * 处理显示答题结果去
	 * @param isRight
	 * @param index
	 */
	private void showAnswerResult(boolean isRight,int index){
		// Used only for single choice, where one tap decides the question. A right tap is
		// highlighted; a wrong tap is marked and the answer revealed.
		if (isRight) {
			//正确
			highlightSelected(index);
            handleAnswerOutcome(true);
		} else {
			//错误
			showWrongAnswer(index);
            handleAnswerOutcome(false);
		}
	}

	/**
	 * 答错了,显示正确答案和错误选项状态
	 * @param index
	 */
	 private void showWrongAnswer(int index){
		 // Colours each option by priority. The tapped wrong option gets the error style, options
		 // already picked right keep the right style, unpicked correct options are revealed in
		 // green, and the rest reset. For "1,3", picking A then tapping B leaves A right, marks B
		 // as the error and reveals C.
		 for(int i=0;i<answerLayouts.size();i++){
			 if(i == index-1){
				 //改变背景
				 answerLayouts.get(i).setBackgroundResource(R.drawable.round_ffe5e4);
				 //改变文字颜色
				 answerTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
				 optionTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
				 //选择图标显示
				 answerIcons.get(i).setVisibility(View.VISIBLE);
				 answerIcons.get(i).setBackgroundResource(R.drawable.icon_select_error);
			 }else if(selectedOptions.containsKey(i)){
                 //处理多选的情况(在有些选项选错，有些选项选对的情况下)
                 answerLayouts.get(i).setBackgroundResource(R.drawable.round_c3eeec_true);
                 answerTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
                 optionTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green_blue));
                 answerIcons.get(i).setVisibility(View.VISIBLE);
                 answerIcons.get(i).setBackgroundResource(R.drawable.icon_select_true);
             }else if(correctAnswers.containsKey(String.valueOf(i+1))){
			 	//高亮正确答案
				 answerLayouts.get(i).setBackgroundResource(R.drawable.round_c3eeec);
				 //改变文字颜色
				 answerTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green));
				 optionTexts.get(i).setTextColor(getResources().getColor(R.color.bg_green));
				 //选择图标显示
				 answerIcons.get(i).setVisibility(View.VISIBLE);
				 answerIcons.get(i).setBackgroundResource(R.drawable.icon_select_true);
			}else{
				 //还原背景
				 answerLayouts.get(i).setBackgroundResource(R.drawable.round_f1f4f6);
				 //改变文字颜色
				 answerTexts.get(i).setTextColor(getResources().getColor(R.color.textcolor_black));
				 optionTexts.get(i).setTextColor(getResources().getColor(R.color.textcolor_black));
				 //选择图标隐藏
				 answerIcons.get(i).setVisibility(View.GONE);
			 }
		 }
	 }

	/**
	 * With isPrefetch false the loading view is shown, and success sends message 1 to show a
	 * question. With true the queue fills silently while the current question stays on screen.
	 */
	private void loadQuestions(final boolean isPrefetch) {
		if (!isPrefetch) {
		    //显示Loading
            borderLoading.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            ll_answer_content.setVisibility(View.INVISIBLE);
        }
		// The page and card type go in the query. pageIndex only changes in onSuccess, so a failed
		// request retries the same page later.
		ApiClient.getInstance().get(String.format("http://api.quiz.example/question-bank/list?page=%1$d&type=%2$d", pageIndex, cardType), QuestionBank.class, new ApiClient.RequestCallback<QuestionBank>(MainApp.holder.get()) {
			@Override
			public void onSuccess(QuestionBank questions) {
				if (ScreenManager.isSuccess(questions.getStatus())) {
				    if (questions.getTotal() > 0) {
                        // The division assumes ten questions per page and rounds down. A total of
                        // 25 gives 2, so pages run 0, 1, 2 and then wrap to 0. A total under 10
                        // gives 0, so every request stays on page 0.
                        int totalPage = questions.getTotal() / 10;
                        if (pageIndex >= totalPage) {
                            pageIndex = 0;
                        } else {
                            pageIndex++;
                        }
                        // 保存下次请求的页码
                        PrefUtil.put(ParentAnswerActivity.this, "sp_cardtype_page_filename", "sp_cardtype_page" + cardType, pageIndex);
                        List<QuestionBank.QuestionData> data = questions.getData();
                        // The queue is replaced, not appended to. A prefetch only starts once the
                        // last question was taken, so the queue is already empty then.
                        pendingQuestions.clear();
                        if (data != null && data.size() > 0) {
                            for (QuestionBank.QuestionData ques:data) {
                                pendingQuestions.add(ques);
                            }
                        }
                        if (!isPrefetch) {
                            // 触发显示第一道题目
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } else {
                        // A success status with a total of 0 is treated as a failure, which shows
                        // the empty view on a full load.
                        onError();
                    }
					return;
				}
                onError();
				return;
			}

			// The loading view is hidden on both paths. The empty view appears only on a full
			// load, so a failed prefetch leaves the current question usable. The next message 1
			// then finds the queue empty and does a full load.
			@Override
			public void onError() {
                //隐藏等待的Loading
                if (borderLoading != null) {
                    borderLoading.setVisibility(View.GONE);
                }
                if (!isPrefetch) {
                    emptyView.setVisibility(View.VISIBLE);
                    ll_answer_content.setVisibility(View.INVISIBLE);
                }
			}

			@Override
			public void onFinish() {
			}
		});

	}

	/**
	 * The questionType argument is 1 for single choice and 2 for multiple choice. It is decided in
	 * handler by whether the answer contains a comma.
	 */
	private void checkAnswer(int questionType,String answer,int click){
		// Single choice compares the answer as a number with the tapped option, so "2" matches B.
		// Integer.parseInt throws NumberFormatException if the answer is not a plain number.
		if(questionType == 1){
			//单选
			if(Integer.parseInt(answer) == click){
				//回答正确
				SoundManager.playSound(2);
                showAnswerResult(true, click);
			}else{
				//回答错误
				SoundManager.playSound(3);
                showAnswerResult(false,click);
			}
		}else{
			//多选 生成一个map
			Map<String,String> answerMap = ScreenManager.splitToMap(currentQuestion.getAnswer().trim(),",");
			// The full answer map is rebuilt here rather than reading correctAnswers, so this
			// check does not depend on which options were already picked.
			if(answerMap.containsKey(String.valueOf(click))){
				//回答正确
				SoundManager.playSound(2);
				updateAnswerState(true, click);
			}else{
				//回答错误
				SoundManager.playSound(3);
				updateAnswerState(false, click);
			}
		}
	}

    /**
     * 多选题: 更新选项状态, 所有正确选项都选中后才算答对
     *
     * @param isRight
     * @param index
     */
    private void updateAnswerState(boolean isRight, int index) {
        // A right pick removes its key from correctAnswers, and the question counts as right only
        // once none remain; one wrong pick ends it at once. For "1,3", tapping A leaves {"3"}, and
        // tapping C empties the map and calls handleAnswerOutcome(true).
        if (isRight) {
            //回答正确
            //改变背景
            highlightSelected(index);
            correctAnswers.remove(String.valueOf(index));
            if (correctAnswers.size() <= 0) {
                handleAnswerOutcome(true);
            }
        } else {
			//错误
            showWrongAnswer(index);
            handleAnswerOutcome(false);
		}
	}

    /**
     * 处理答题结果
     * @param isRight
     */
    private void handleAnswerOutcome(boolean isRight) {
        // Locks every option so nothing more is checked until resetAnswerViews re-enables them for
        // the next question.
        for (LinearLayout answerLayout : answerLayouts) {
            answerLayout.setClickable(false);
            answerLayout.setEnabled(false);
        }
        if (isRight) {
            // Only card type 3 auto-advances here. For -6 and the other types nothing in this
            // class posts nextQuestionTask on a right answer, so the hooks decide what comes next.
            if (cardType == 3) {
                //记录正确数
                recordRightAnswer();
                //如果没锁
                if (!answerLocked) {
                    //自动加载
                    handler.postDelayed(nextQuestionTask, 500);
                }
            } else if (cardType == -6) {
                //处理特殊模式
                onSpecialMode();
            } else {
                //处理普通模式
                onNormalAnswerFinished();
            }
        } else {
            //错误的情况
			String correctAnswer = "";

			// The dialog text is the option's own text for single choice but letter labels for
			// multiple choice: "1,3" becomes "A C " with a trailing space. Numbers outside 1 to 6
			// add nothing.
			if(questionType == 1){
				//单选
				for(int i=0;i<answerTexts.size();i++){
					if(i==Integer.parseInt(currentQuestion.getAnswer().trim())-1){
						correctAnswer = answerTexts.get(i).getText().toString();
					}
				}
			}else{
				//多选
				String[] answers = currentQuestion.getAnswer().trim().split(",");
				for(int i=0;i<answers.length;i++){
					if(Integer.parseInt(answers[i]) == 1){
						//A
                        correctAnswer = correctAnswer + "A ";
					}else if(Integer.parseInt(answers[i]) == 2){
						//B
                        correctAnswer = correctAnswer + "B ";
					}else if(Integer.parseInt(answers[i]) == 3){
						//C
                        correctAnswer = correctAnswer + "C ";
					}else if(Integer.parseInt(answers[i]) == 4){
						//D
                        correctAnswer = correctAnswer + "D ";
					}else if(Integer.parseInt(answers[i]) == 5){
						//E
                        correctAnswer = correctAnswer + "E ";
					}else if(Integer.parseInt(answers[i]) == 6){
						//F
                        correctAnswer = correctAnswer + "F ";
					}
				}				
			}
            // Card type 3 gets neither the dialog nor an auto-advance on a wrong answer;
            // onCardTypeAnswered has to handle it.
            if (cardType == 3) {
                //回答错误处理
                onCardTypeAnswered();
            } else {

                // The message fills question_answer_error_text with the correct answer. Any action
                // the dialog reports closes it and advances after 500 ms.
                final AnswerResultErrorDialog dialog = new AnswerResultErrorDialog(0, null, String.format(
                    getResources().getString(R.string.question_answer_error_text), correctAnswer), "");
                dialog.setListener(new ErrorActionListener() {
                @Override
                public void onErrorAction(int action) {
                    dialog.dismiss();
                    handler.postDelayed(nextQuestionTask, 500);
                }
            });
            dialog.show(getSupportFragmentManager(),"answerDialog");
        }
    }

    }
	/**
	 * Called with the stored total after each right answer on card type 3.
	 */
	protected void onRightCountChanged(int rightCount) {}
    /**
     * Called on a right answer when the card type is -6.
     */
    protected void onSpecialMode() {}
    /**
     * Called on a wrong answer in card type 3, in place of the dialog.
     */
    protected void onCardTypeAnswered() {}
    /**
     * Called after each question becomes visible.
     */
    protected void onQuestionShown() {}
    /**
     * Called on a right answer for card types other than 3 and -6.
     */
    protected void onNormalAnswerFinished() {}
}
