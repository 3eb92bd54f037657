package unnamed;

import java.io.Serializable;

/** Marks the classes whose static fields hold configuration (texts, colours, fonts). */
public interface SerializableConfig extends Serializable
{
}
