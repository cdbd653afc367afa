package com.solvezo.model;

import java.io.Serializable;

/**
 * Marks the models that are read from the server's JSON and kept by serialization.
 */
public interface SerializableJson extends Serializable {
}
