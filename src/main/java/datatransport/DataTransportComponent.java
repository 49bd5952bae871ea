/*
 * Component factory whose create hands the container to TransportRegistrar.a and returns whatever
 * that call produces.
 */
package datatransport;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class DataTransportComponent implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
