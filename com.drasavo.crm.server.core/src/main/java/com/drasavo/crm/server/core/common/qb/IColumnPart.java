/*
 * Contract for a column builder part that belongs to a parent entity part, yields a post-fetch
 * column and carries a settable alias.
 */
package com.drasavo.crm.server.core.common.qb;

public interface IColumnPart<PARENT extends IEntityPart> extends IBuilderPart {

  PARENT getParent();

  boolean isOneToMany();

  boolean isAggregation();

  boolean isLob();

  PostFetchColumn createPostFetchColumn();

  String getAlias();

  void setAlias(String alias);
}
