/* Stand-in for the org.boris.expr expression library, which no registry serves: a binary
 * operation (+ - * / ^) on two nodes. Division by zero gives ExprException "#DIV/0!", any other
 * result that is not a finite number (e.g. a root of a negative number) "#NUM!". */
package org.boris.expr;

public class ExprOperator extends ExprEvaluatable {
    private final char operator;
    private final Expr lhs;
    private final Expr rhs;

    public ExprOperator(char operator, Expr lhs, Expr rhs) {
        this.operator = operator;
        this.lhs = lhs;
        this.rhs = rhs;
    }

    public Expr getLhs() {
        return lhs;
    }

    public Expr getRhs() {
        return rhs;
    }

    @Override
    public Expr evaluate(IEvaluationContext context) throws ExprException {
        double a = valueOf(lhs, context);
        double b = valueOf(rhs, context);
        double result;
        switch (operator) {
            case '+':
                result = a + b;
                break;
            case '-':
                result = a - b;
                break;
            case '*':
                result = a * b;
                break;
            case '/':
                if (b == 0) {
                    throw new ExprException("#DIV/0!");
                }
                result = a / b;
                break;
            case '^':
                result = Math.pow(a, b);
                break;
            default:
                throw new ExprException("未知运算符 " + operator);
        }
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new ExprException("#NUM!");
        }
        return new ExprDouble(result);
    }

    private static double valueOf(Expr expr, IEvaluationContext context) throws ExprException {
        Expr value = expr instanceof ExprEvaluatable ? ((ExprEvaluatable) expr).evaluate(context) : expr;
        if (!(value instanceof ExprDouble)) {
            throw new ExprException("不是数字: " + value);
        }
        return ((ExprDouble) value).doubleValue();
    }

    @Override
    public String toString() {
        return "(" + lhs + operator + rhs + ")";
    }
}
