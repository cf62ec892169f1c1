/*
 * Evaluates QLExpress scripts against a context the caller fills, using one shared runner. exec
 * treats the script as a boolean test, and run expects it to yield a PromotionNode. Neither method
 * throws. An empty or null script, or any exception, yields false or null, and errors are printed
 * instead.
 */
package com.braberia.baal.rule.promotion;

import com.ql.util.express.DefaultContext;
import com.ql.util.express.ExpressRunner;

import java.util.ArrayList;
import java.util.List;

public class RuleEngine {

    private static final boolean isTrace = true;

    /**
     * One runner is shared by both methods and every caller. Scripts run with caching on, so they
     * are compiled once and reused by this runner.
     */
    private static ExpressRunner runner = new ExpressRunner(false, true);


    /**
     * 执行脚本
     *
     * @param context
     * @param rule
     * @return
     */
    public static boolean exec(DefaultContext<String, Object> context, String rule) {
        boolean result = false;
        if (rule != null && rule.length() != 0) {
            try {
                List<String> errorInfo = new ArrayList<>();
                // The flags after errorInfo turn on caching and tracing, and the last argument
                // limits the run to 1000 ms. A null or non-Boolean result makes the unboxing or
                // cast throw, which is caught and leaves false.
                result = ((Boolean) runner.execute(rule, context, errorInfo, true, true, 1000L));
                if (!errorInfo.isEmpty()) {
                    System.out.println(errorInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 执行脚本
     *
     * @param context
     * @param rule
     * @return
     */
    public static PromotionNode run(DefaultContext<String, Object> context, String rule) {
        PromotionNode result = null;
        if (rule != null && rule.length() != 0) {
            try {
                List<String> errorInfo = new ArrayList<>();
                // This is the same call with a 2000 ms limit. If the script's value is not a
                // PromotionNode, the cast throws and null is returned.
                result = ((PromotionNode) runner.execute(rule, context, errorInfo, true, true, 2000L));
                if (!errorInfo.isEmpty()) {
                    System.out.println(errorInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
