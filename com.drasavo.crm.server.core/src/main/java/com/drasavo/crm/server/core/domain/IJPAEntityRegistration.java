package com.drasavo.crm.server.core.domain;

import java.util.Collection;

/**
 * Represents what is known during registration (design time) about a jpa entity type and provides well defined
 * functions to automatically translate the permission schema into a sql condition.
 * <p>
 * Instances of this type are returned from {@link ServerDomainRegistry}
 * 
 * @param <ENTITY>
 *          the JPA entity type this object is associated with
 * @param <KEY>
 *          the jpa key type of the entity
 */
public interface IJPAEntityRegistration<ENTITY, KEY> {

  /**
   * @return the domainId used in the permission schema
   */
  int getOwnerDomainId();

  /**
   * @return the domain interfaces, the jpa entity is registered for
   */
  Collection<Class<?>> getRegistrationTypes();

  /**
   * @return the JPA entity type interface
   */
  Class<ENTITY> getEntityType();

  /**
   * @return the JPA key type interface
   */
  Class<KEY> getKeyType();

  /**
   * @return true if the entity owns its key type, otherwise false
   */
  boolean isKeyOwner();

  /**
   * @return the row level constraint of the entity
   */
  IRowLevelConstraint getRowLevelConstraint();

  /**
   * @return the access check to validate if the retrieval of an entity from db is allowed
   */
  IDomainKeyAccessCheck<KEY> getAccessCheck();

  /**
   * @return a function to return a domain partition for a given key, used in permission check to extend a permission
   *         level with the given partition
   */
  IDomainKeyToPartitionEvaluator<KEY> getPartitionEvaluator();

}
