/* Stand-in for the org.boris.expr expression library, which no registry serves: a node that
 * evaluates to a value (an ExprDouble) in a context. */
package org.boris.expr;

public abstract class ExprEvaluatable extends Expr {

    public abstract Expr evaluate(IEvaluationContext context) throws ExprException;
}
