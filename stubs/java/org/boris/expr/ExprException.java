/* Stand-in for the org.boris.expr expression library, which no registry serves: a formula that
 * can't be read or worked out (a syntax error, an unknown name, #DIV/0!, #NUM!). */
package org.boris.expr;

public class ExprException extends Exception {

    public ExprException(String message) {
        super(message);
    }
}
