/*
 * Parameter type for the review status page; it adds nothing to the inherited search parameters.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import java.io.Serializable;

public class ReviewStatusTablePageParam extends AbstractReviewStatusTablePageParam {
  private static final long serialVersionUID = 1L;
}
