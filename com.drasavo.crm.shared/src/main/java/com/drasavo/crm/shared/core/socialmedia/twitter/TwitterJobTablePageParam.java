/*
 * Serializable param for the job table page; it carries no values.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import java.io.Serializable;

public class TwitterJobTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
