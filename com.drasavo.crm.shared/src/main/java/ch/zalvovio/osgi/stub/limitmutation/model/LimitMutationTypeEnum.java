package ch.zalvovio.osgi.stub.limitmutation.model;

/**
 * Kind of a card limit mutation passed to the limit mutation service.
 */
public enum LimitMutationTypeEnum {
}
