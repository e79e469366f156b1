/*
 * Local lookup call that merges the codes of any number of code types into one list. The
 * constructor loads all rows at once, and execCreateLookupRows then serves that stored list, so
 * code changes made after construction are not seen.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleCodeTypesLookupCall extends LocalLookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Filled only by the constructor, and returned as the same instance on every call to
   * execCreateLookupRows.
   */
  private List<LookupRow> lookupRowList = new ArrayList<>();

  /**
   * Loads rows in the order the classes are passed, for example A with 3 codes and B with 2 gives
   * 5 rows, A's first. Passing no classes leaves the list empty, and duplicate keys are kept. A
   * failed load throws from the constructor.
   */
  public MultipleCodeTypesLookupCall(Class<? extends ICodeType>... codeTypeClasses) throws ProcessingException {
    for (Class<? extends ICodeType> c : codeTypeClasses) {
      CodeLookupCall codeLookupCall = new CodeLookupCall((Class) c);
      lookupRowList.addAll(Arrays.asList(codeLookupCall.getDataByAll()));
    }
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    return lookupRowList;
  }

}
