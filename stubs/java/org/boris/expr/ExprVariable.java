/* Stand-in for the org.boris.expr expression library, which no registry serves: a name in a
 * formula, whose value comes from the evaluation context. */
package org.boris.expr;

public class ExprVariable extends ExprEvaluatable {
    private String name;

    public ExprVariable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Expr evaluate(IEvaluationContext context) throws ExprException {
        return context.evaluateVariable(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
