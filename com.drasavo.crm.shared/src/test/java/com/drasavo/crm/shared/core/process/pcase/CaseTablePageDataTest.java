package com.drasavo.crm.shared.core.process.pcase;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class CaseTablePageDataTest {

  /**
   * The case lists that the case page service fills through its shared base query are read back as
   * AbstractCaseTablePageData, whose rows carry the step the post-processing names.
   */
  @Test
  public void testCaseListsCarryTheirStepThroughTheBase() {
    Class<?>[] pageDataClasses = {AllCaseTablePageData.class, CompanyCaseTablePageData.class, ServiceLineCaseTablePageData.class, PersonCaseTablePageData.class,
        ActionCaseTablePageData.class, PersonRelationCaseTablePageData.class, InProgressCaseTablePageData.class, OverdueCaseTablePageData.class,
        EscalatedCaseTablePageData.class, TwitterCaseTablePageData.class, OwnCaseTablePageData.class, ActionUserCaseTablePageData.class, TeamCaseTablePageData.class};
    for (Class<?> c : pageDataClasses) {
      // The cast fails for any listed case list that does not extend AbstractCaseTablePageData.
      AbstractCaseTablePageData pageData = (AbstractCaseTablePageData) DomainRegistry.newPageData(c);
      // The step uid is set and read through the base row, so each list's rows must be base rows.
      pageData.addRow().setStepUid(Uid.create(5L, null));
      assertEquals(c.getSimpleName(), Uid.create(5L, null), pageData.getRows()[0].getStepUid());
    }
  }
}
