/*
 * Single shared descriptor of ItemSummaryKey, built once through a private constructor from the
 * key class, a fixed numeric id and singular and plural display names.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

public final class ItemSummaryKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final ItemSummaryKeyDescriptor INSTANCE = new ItemSummaryKeyDescriptor();

  private ItemSummaryKeyDescriptor() {
    super(ItemSummaryKey.class, 551938274L, "Item Summary", "Item Summaries");
  }
}
