package jedi.v7.client.station.api.thirdpart.plug;

import java.util.EventListener;

/**
 * A listener a station plug-in registers for utility events (held by EventListenerHolder).
 */
public interface UtilEventListener extends EventListener {
}
