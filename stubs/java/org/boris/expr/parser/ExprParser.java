/* Stand-in for the org.boris.expr expression library, which no registry serves: a recursive
 * descent parser for the calculator's formulas. It reads numbers (with decimals and an exponent
 * such as 1.0E-5), names, + - * / ^ (^ binds tightest and groups to the right), unary minus and
 * plus, and brackets:
 *   expr  := term (('+' | '-') term)*
 *   term  := unary (('*' | '/') unary)*
 *   unary := ('-' | '+') unary | power
 *   power := primary ('^' unary)?
 *   primary := number | name | '(' expr ')'
 * A formula it can't read gives ExprException. */
package org.boris.expr.parser;

import org.boris.expr.Expr;
import org.boris.expr.ExprDouble;
import org.boris.expr.ExprException;
import org.boris.expr.ExprOperator;
import org.boris.expr.ExprVariable;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;

public class ExprParser {
    private static final int EOF = -1;

    private final PushbackReader reader;

    private ExprParser(Reader reader) {
        this.reader = new PushbackReader(reader, 3);
    }

    public static Expr parse(String text) throws IOException, ExprException {
        ExprParser parser = new ExprParser(new StringReader(text));
        Expr expr = parser.parseExpr();
        int c = parser.peek();
        if (c != EOF) {
            throw new ExprException("多余的字符 '" + (char) c + "': " + text);
        }
        return expr;
    }

    private Expr parseExpr() throws IOException, ExprException {
        Expr expr = parseTerm();
        for (int c = peek(); c == '+' || c == '-'; c = peek()) {
            reader.read();
            expr = new ExprOperator((char) c, expr, parseTerm());
        }
        return expr;
    }

    private Expr parseTerm() throws IOException, ExprException {
        Expr expr = parseUnary();
        for (int c = peek(); c == '*' || c == '/'; c = peek()) {
            reader.read();
            expr = new ExprOperator((char) c, expr, parseUnary());
        }
        return expr;
    }

    private Expr parseUnary() throws IOException, ExprException {
        int c = peek();
        if (c == '-' || c == '+') {
            reader.read();
            Expr operand = parseUnary();
            return c == '-' ? new ExprOperator('-', new ExprDouble(0), operand) : operand;
        }
        return parsePower();
    }

    private Expr parsePower() throws IOException, ExprException {
        Expr base = parsePrimary();
        if (peek() == '^') {
            reader.read();
            return new ExprOperator('^', base, parseUnary());
        }
        return base;
    }

    private Expr parsePrimary() throws IOException, ExprException {
        int c = peek();
        if (c == '(') {
            reader.read();
            Expr inner = parseExpr();
            if (peek() != ')') {
                throw new ExprException("缺少右括号");
            }
            reader.read();
            return inner;
        }
        if (isDigit(c) || c == '.') {
            return parseNumber();
        }
        // A name is always read as a variable here, so a bracket after it ends the formula with
        // the extra-character error, where the library's parser reads a function call.
        if (Character.isLetter(c) || c == '_') {
            StringBuilder name = new StringBuilder();
            while (Character.isLetterOrDigit(c) || c == '_') {
                name.append((char) reader.read());
                c = reader.read();
                unread(c);
            }
            return new ExprVariable(name.toString());
        }
        // Quotes, commas and comparison signs all end up here as unexpected characters, whereas
        // the library's parser also reads strings, argument lists and comparisons.
        throw new ExprException(c == EOF ? "表达式不完整" : "意外的字符 '" + (char) c + "'");
    }

    private Expr parseNumber() throws IOException, ExprException {
        StringBuilder text = new StringBuilder();
        readDigits(text);
        int c = reader.read();
        if (c == '.') {
            text.append('.');
            readDigits(text);
            c = reader.read();
        }
        if (c == 'e' || c == 'E') {
            int sign = reader.read();
            if (isDigit(sign)) {
                text.append('E');
                unread(sign);
                readDigits(text);
            } else if ((sign == '-' || sign == '+') && isDigit(peek())) {
                text.append('E').append((char) sign);
                readDigits(text);
            } else {
                // Not an exponent: leave the letter (and what follows) to be read next.
                unread(sign);
                unread(c);
            }
        } else {
            unread(c);
        }
        if (".".equals(text.toString())) {
            throw new ExprException("数字不完整");
        }
        return new ExprDouble(Double.parseDouble(text.toString()));
    }

    private void readDigits(StringBuilder text) throws IOException {
        int c = reader.read();
        while (isDigit(c)) {
            text.append((char) c);
            c = reader.read();
        }
        unread(c);
    }

    /** The next character that is not white space, left unread. */
    private int peek() throws IOException {
        int c = reader.read();
        while (c != EOF && Character.isWhitespace(c)) {
            c = reader.read();
        }
        unread(c);
        return c;
    }

    private void unread(int c) throws IOException {
        if (c != EOF) {
            reader.unread(c);
        }
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }
}
