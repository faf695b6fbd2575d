/* Stand-in for the org.boris.expr expression library, which no registry serves: gives names in a
 * formula their values. */
package org.boris.expr;

public interface IEvaluationContext {
    Expr evaluateVariable(ExprVariable variable) throws ExprException;
}
