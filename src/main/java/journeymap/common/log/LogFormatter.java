/*
 * Formats a throwable as its class name, a colon and its message; a null message prints as null.
 */
package journeymap.common.log;

public class LogFormatter
{
    public static String toString(Throwable throwable)
    {
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }
}
