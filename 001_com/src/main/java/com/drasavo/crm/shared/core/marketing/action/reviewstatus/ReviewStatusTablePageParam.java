package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import java.io.Serializable;

public class ReviewStatusTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
