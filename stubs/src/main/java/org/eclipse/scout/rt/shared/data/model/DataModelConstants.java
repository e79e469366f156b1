/*
 * Stand-in for the framework's data model constants interface, written from the project's callers (which only
 * implement it; none of its constants is used).
 */
package org.eclipse.scout.rt.shared.data.model;

/**
 * This stub declares no constants, unlike the framework's interface, which defines the operator
 * and attribute type constants.
 */
public interface DataModelConstants {
}
