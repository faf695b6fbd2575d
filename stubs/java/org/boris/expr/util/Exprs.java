/* Stand-in for the org.boris.expr expression library, which no registry serves: helpers on parsed
 * formulas. */
package org.boris.expr.util;

import org.boris.expr.Expr;
import org.boris.expr.ExprOperator;
import org.boris.expr.ExprVariable;

public class Exprs {

    /** Upper-cases every name in the formula, in place. */
    public static void toUpperCase(Expr expr) {
        if (expr instanceof ExprVariable) {
            ExprVariable variable = (ExprVariable) expr;
            variable.setName(variable.getName().toUpperCase());
        } else if (expr instanceof ExprOperator) {
            toUpperCase(((ExprOperator) expr).getLhs());
            toUpperCase(((ExprOperator) expr).getRhs());
        }
    }
}
