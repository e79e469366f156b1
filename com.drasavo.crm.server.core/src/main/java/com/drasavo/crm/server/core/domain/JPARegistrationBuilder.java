/*
 * Deprecated subclass that only forwards its two constructors and the NO_PARTITION constant to
 * JPAEntityRegistrationBuilder, keeping the older builder name usable.
 */
package com.drasavo.crm.server.core.domain;

@Deprecated
public class JPARegistrationBuilder<ENTITY> extends JPAEntityRegistrationBuilder<ENTITY> {

  @Deprecated
  public static final IDomainKeyToPartitionEvaluator<?> NO_PARTITION = JPAEntityRegistrationBuilder.NO_PARTITION;

  public JPARegistrationBuilder(Class<ENTITY> entityType) {
    super(entityType);
  }

  public <KEY> JPARegistrationBuilder(IJPAEntityRegistration<ENTITY, KEY> template) {
    super(template);
  }
}
