/* Stand-in for the org.boris.expr expression library, which no registry serves: a node of a
 * parsed formula. */
package org.boris.expr;

public abstract class Expr {
}
