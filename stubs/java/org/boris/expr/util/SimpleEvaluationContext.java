/* Stand-in for the org.boris.expr expression library, which no registry serves: an evaluation
 * context that knows no names, so a formula with a name in it can't be worked out. */
package org.boris.expr.util;

import org.boris.expr.Expr;
import org.boris.expr.ExprException;
import org.boris.expr.ExprVariable;
import org.boris.expr.IEvaluationContext;

public class SimpleEvaluationContext implements IEvaluationContext {

    @Override
    public Expr evaluateVariable(ExprVariable variable) throws ExprException {
        throw new ExprException("未知变量 " + variable.getName());
    }
}
