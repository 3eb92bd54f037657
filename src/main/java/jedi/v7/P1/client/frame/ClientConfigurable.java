package jedi.v7.P1.client.frame;

/** Marks the holders of the client settings the server sends. */
public interface ClientConfigurable {
}
