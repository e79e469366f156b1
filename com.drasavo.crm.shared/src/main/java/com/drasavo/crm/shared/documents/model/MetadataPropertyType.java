/*
 * Picks the typed store in DocumentMetadata.setProperty; UNKNOWN_TYPE falls to the untyped store.
 */
package com.drasavo.crm.shared.documents.model;

public enum MetadataPropertyType {

  UNKNOWN_TYPE, DOUBLE, FLOAT, INT, LONG, STRING, W3C_DOM_NODE;

}
