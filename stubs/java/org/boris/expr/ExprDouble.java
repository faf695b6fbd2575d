/* Stand-in for the org.boris.expr expression library, which no registry serves: a number; its
 * text is Double.toString of the value. */
package org.boris.expr;

public class ExprDouble extends Expr {
    private final double value;

    public ExprDouble(double value) {
        this.value = value;
    }

    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
