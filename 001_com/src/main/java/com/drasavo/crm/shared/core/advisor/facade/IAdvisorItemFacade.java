package com.drasavo.crm.shared.core.advisor.facade;

public interface IAdvisorItemFacade {
  Object getAdvisorUserKey();
}
