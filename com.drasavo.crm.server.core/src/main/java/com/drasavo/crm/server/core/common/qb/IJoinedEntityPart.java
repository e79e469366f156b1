/*
 * Entity part joined under a parent either one-to-many or many-to-one, exposing a join attribute
 * for each direction, its join condition and a post-fetch column with a settable alias.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.QL;

public interface IJoinedEntityPart<PARENT extends IEntityPart> extends IEntityPart {

  PARENT getParent();

  boolean isOneToMany();

  CharSequence manyToOneJoinAttribute();

  CharSequence oneToManyJoinAttribute();

  QL.ICondition joinConstraint();

  PostFetchColumn createPostFetchColumn();

  String getPostFetchAlias();

  void setPostFetchAlias(String alias);
}
