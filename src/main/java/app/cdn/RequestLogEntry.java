/*
 * Plain record that RequestLogFormatter fills and serializes to JSON; duration, size and date hold
 * preformatted text.
 */
package app.cdn;

public class RequestLogEntry {
    public String provider;
    public boolean cacheHit;
    public boolean successful;
    public String duration;
    public String size;
    public String date;
}
