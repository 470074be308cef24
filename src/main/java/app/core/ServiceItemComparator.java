/*
 * Orders ServiceItems by ascending order, and equal orders compare as 0.
 */
package app.core;

public class ServiceItemComparator implements java.util.Comparator<ServiceItem> {

    @Override
    public int compare(ServiceItem a, ServiceItem b) {
        // Integer.compare avoids the overflow that subtracting two far-apart ints could give.
        return Integer.compare(a.order, b.order);
    }
}
