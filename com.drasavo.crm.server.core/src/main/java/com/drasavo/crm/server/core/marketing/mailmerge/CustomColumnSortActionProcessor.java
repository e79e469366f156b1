/*
 * Sort processor for action execution: builds a CustomColumnContributor from sorting attribute
 * external ids, adds those columns to the parent's query in contribute, and supplies a comparator
 * that orders data views column by column. The first column whose comparison is non-zero decides
 * the order. Language columns compare by language code text, the listed attribute types by display
 * text, and the others by raw value when both values share a comparable class. The comparator
 * reads row values through the contributor's offset, so contribute must run before sorting.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;

import java.util.Comparator;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public class CustomColumnSortActionProcessor extends ExecuteActionBaseService.AbstractActionExecutionProcessor implements ExecuteActionBaseService.ISortProcessor {

  private final CustomColumnContributor m_sortingColumnsContributor;

  public CustomColumnSortActionProcessor(ExecuteActionBaseService.CoreActionExecutor parent, String[] sortingAttributeExternalIds) throws ProcessingException {
    super(parent);
    // A null array is treated as no sorting columns.
    if (sortingAttributeExternalIds == null) {
      sortingAttributeExternalIds = new String[0];
    }

    m_sortingColumnsContributor = new CustomColumnContributor();
    m_sortingColumnsContributor.addColumns(sortingAttributeExternalIds);
  }

  public CustomColumnContributor getSortingColumnsContributor() {
    return m_sortingColumnsContributor;
  }

  @Override
  public Comparator<ExecuteActionBaseService.DataView> getSortingComparator() {
    // With no sorting columns this returns null rather than a comparator.
    if (getSortingColumnsContributor().size() == 0) {
      return null;
    }

    // Looked up once per comparator and captured by the anonymous class.
    final ICodeType<?> languageCodeType = CODES.getCodeType(LanguageCodeType.class);

    return new Comparator<ExecuteActionBaseService.DataView>() {

      @Override
      public int compare(ExecuteActionBaseService.DataView o1, ExecuteActionBaseService.DataView o2) {
        CustomColumnContributor sortingColumnsContributor = getSortingColumnsContributor();
        for (int i = 0; i < sortingColumnsContributor.size(); i++) {
          int diff = 0;
          IDataModelAttribute attribute = sortingColumnsContributor.getDataModelAttribute(i);

          if (attribute == null) {
            // language values
            ICode<?> c1 = languageCodeType.getCode(o1.getLanguageUid());
            // A language uid with no code gives null text for that side.
            ICode<?> c2 = languageCodeType.getCode(o2.getLanguageUid());

            diff = StringUtility.compareIgnoreCase(c1 == null ? null : c1.getText(), c2 == null ? null : c2.getText());
          }
          else {
            switch (attribute.getType()) {
              case 16:
              case 1:
              case 2:
              case 3:
              case 4: {
                // compared by display text
                diff = StringUtility.compareIgnoreCase(sortingColumnsContributor.getDisplayValue(o1, i), sortingColumnsContributor.getDisplayValue(o2, i));
                break;
              }

              default:
                Object v1 = sortingColumnsContributor.getRawValue(o1, i);
                Object v2 = sortingColumnsContributor.getRawValue(o2, i);

                // Nulls sort first: null against 5 gives -1, and two nulls tie.
                if (v1 == null && v2 == null) {
                  diff = 0;
                }
                else if (v1 == null) {
                  diff = -1;
                }
                else if (v2 == null) {
                  diff = 1;
                }
                else if (v1 instanceof Comparable && v1.getClass().isInstance(v2)) {
                  @SuppressWarnings({"unchecked", "rawtypes"})
                  Comparable<Object> c1 = (Comparable) v1;
                  diff = c1.compareTo(v2);
                }
                else {
                  // string values
                  diff = StringUtility.compareIgnoreCase(sortingColumnsContributor.getDisplayValue(o1, i), sortingColumnsContributor.getDisplayValue(o2, i));
                }
            }
          }
          // Later columns are consulted only on ties; a tie on every column returns 0.
          if (diff != 0) {
            return diff;
          }
        }
        return 0;
      }
    };
  }

  @Override
  public void contribute(IContribution contribution) throws ProcessingException {
    // Adds the sorting columns to the parent's builder and sets the offset the comparator depends
    // on.
    getSortingColumnsContributor().contribute(getParent().getBuilder(), contribution);
  }

}
