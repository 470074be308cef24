package app.core;

import java.util.ArrayList;
import java.util.List;

public class ServiceRepository {

    /** The service list of the last sync, in order. */
    public static final List<ServiceItem> items = new ArrayList<>();

    public static synchronized void clear() {
        items.clear();
    }

    public static synchronized void saveAll(List<ServiceItem> list) {
        items.addAll(list);
    }
}
