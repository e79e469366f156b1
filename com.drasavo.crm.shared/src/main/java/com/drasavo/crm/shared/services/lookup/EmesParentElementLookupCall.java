/*
 * Returns a fixed list of eleven element names as lookup rows, key and text identical, in the
 * order written, without reading any file or service.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class EmesParentElementLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    // A fresh list is built on every call, so callers may change the result without affecting
    // later lookups.
    List<LookupRow> list = new ArrayList<>();

    list.add(new LookupRow("cardholder", "cardholder"));
    list.add(new LookupRow("account", "account"));
    list.add(new LookupRow("card", "card"));

    list.add(new LookupRow("address", "address"));
    list.add(new LookupRow("limit", "limit"));
    list.add(new LookupRow("form_a", "form_a"));
    list.add(new LookupRow("letter", "letter"));
    list.add(new LookupRow("toplevel", "toplevel"));
    list.add(new LookupRow("advert_ban", "advert_ban"));
    list.add(new LookupRow("attachments", "attachments"));
    list.add(new LookupRow("attachment", "attachment"));

    return list;
  }
}
