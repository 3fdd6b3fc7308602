/*
 * Picks a given count of distinct random integers from the inclusive range n..m, skipping two
 * excluded values. It fills a shared static pool with the range, draws random indexes into it, and
 * removes each accepted number so it cannot be drawn twice. Each draw must also pass a range
 * filter that depends on how many numbers are still to pick.
 */
package com.privevik.answer.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomPicker {

    /**
     * Reused across calls and cleared at the start of each one; during a call it holds only the
     * numbers not yet picked.
     */
    static List<Integer> pool;

    /**
     * @param n 最小数
     * @param m 最大数
     * @param exceptA 不能选的数
     * @param exceptB 不能选的数
     * @param num 选取个数
     * @return 选中的数, 参数不合法时返回 null
     */
    public static List<Integer> pickNumbers(int n, int m, int exceptA, int exceptB, int num) {
        // Size of the inclusive range; for example, n=0 and m=15 give 16.
        int count = m - n + 1;
        // Rejects a range with fewer than two values (n == m is rejected too) and any request for
        // more numbers than the range holds.
        if (n >= m || num > count) {
            return null;
        }
        if (pool == null) {
            pool = new ArrayList<Integer>();
        }
        pool.clear();
        for (int i = n; i <= m; ++i) {
            pool.add(i);
        }
        List<Integer> result = new ArrayList<Integer>();
        // Tracks the pool's current size, so nextInt(c) always lands on a live index; it drops by
        // one with each removal.
        int c = count;
        Random rand = new Random();
        // 第4个数不小于随机的下限(0、4 或 8), 其余的数依次落在 [(num-1)*4, num*4) 内
        while (num > 0) {
            // A drawn value that fails the filter is simply redrawn on the next pass; nothing is
            // removed and num does not change.
            int index = rand.nextInt(c);

            if (num == 4) {
                // A new Random is built for every draw, so the lower bound can differ on each
                // retry.
                int n1 = 2 - new Random().nextInt(3);
                if (pool.get(index) != exceptA && pool.get(index) != exceptB && pool.get(index) >= n1 * 4) {
                    result.add(pool.get(index));
                    //移除已选中的数
                    pool.remove(index);
                    c--;
                    num--;
                }
            } else {
                // With num=3 a value must lie in [8,12), with num=2 in [4,8) and with num=1 in
                // [0,4); num drops only on a hit, so results come out in descending bands.
                if (pool.get(index) != exceptA && pool.get(index) != exceptB && pool.get(index) >= (num - 1) * 4 && pool.get(index) < num * 4) {
                    result.add(pool.get(index));
                    //移除已选中的数
                    pool.remove(index);
                    c--;
                    num--;
                }
            }
        }
        return result;
    }
}
