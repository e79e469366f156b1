package com.drasavo.crm.server.core.domain;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

/**
 * Kept only so existing callers still compile; all behaviour comes from the entity registration
 * builder it extends.
 */
@Deprecated
public class JPARegistrationBuilder<KEY> extends JPAEntityRegistrationBuilder<KEY> {

  /**
   * Same instance as the parent's constant, so comparisons by identity keep working.
   */
  @Deprecated
  public static final IDomainKeyToPartitionEvaluator<?> NO_PARTITION = JPAEntityRegistrationBuilder.NO_PARTITION;

  public <E extends IPersistenceEntity<KEY>> JPARegistrationBuilder(Class<E> entityType) {
    super(entityType);
  }

  public <E extends IPersistenceEntity<KEY>> JPARegistrationBuilder(IJPAEntityRegistration<E, KEY> template) {
    super(template);
  }
}
