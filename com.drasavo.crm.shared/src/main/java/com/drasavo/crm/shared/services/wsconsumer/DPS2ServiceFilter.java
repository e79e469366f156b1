/*
 * Serializable filter of three strings: card scheme, token reference id and wallet service
 * provider. equals and hashCode are value-based over all three, so a filter can key a map or
 * cache. Unlike Catalog2ServiceFilter, values are stored exactly as passed, with no prefix
 * stripping. toString builds its text by reflection, and compareTo ranks every pair as equal.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;
import java.lang.reflect.Method;

public class DPS2ServiceFilter implements Serializable, Comparable<DPS2ServiceFilter> {

  private static final long serialVersionUID = 1L;

  private String cardScheme;
  private String tokenReferenceId;
  private String walletServiceProvider;

  public DPS2ServiceFilter() {
  }

  /**
   * The third argument becomes walletServiceProvider.
   */
  public DPS2ServiceFilter(String cardScheme, String tokenReferenceId, String wallProvider) {
    this.cardScheme = cardScheme;
    this.tokenReferenceId = tokenReferenceId;
    this.walletServiceProvider = wallProvider;
  }

  public String getCardScheme() {
    return cardScheme;
  }

  public void setCardScheme(String cardScheme) {
    this.cardScheme = cardScheme;
  }

  public String getTokenReferenceId() {
    return tokenReferenceId;
  }

  public void setTokenReferenceId(String tokenReferenceId) {
    this.tokenReferenceId = tokenReferenceId;
  }

  public String getWalletServiceProvider() {
    return walletServiceProvider;
  }

  public void setWalletServiceProvider(String walletServiceProvider) {
    this.walletServiceProvider = walletServiceProvider;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null fields count as 0. With all three null the result goes 31, 961, 29791.
    result = prime * result + ((cardScheme == null) ? 0 : cardScheme.hashCode());
    result = prime * result + ((tokenReferenceId == null) ? 0 : tokenReferenceId.hashCode());
    result = prime * result + ((walletServiceProvider == null) ? 0 : walletServiceProvider.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    // Compares the same three fields that hashCode uses, so equal filters always hash alike.
    DPS2ServiceFilter other = (DPS2ServiceFilter) obj;
    if (cardScheme == null) {
      if (other.cardScheme != null) {
        return false;
      }
    }
    else if (!cardScheme.equals(other.cardScheme)) {
      return false;
    }
    if (tokenReferenceId == null) {
      if (other.tokenReferenceId != null) {
        return false;
      }
    }
    else if (!tokenReferenceId.equals(other.tokenReferenceId)) {
      return false;
    }
    if (walletServiceProvider == null) {
      if (other.walletServiceProvider != null) {
        return false;
      }
    }
    else if (!walletServiceProvider.equals(other.walletServiceProvider)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    String string = DPS2ServiceFilter.class.getSimpleName() + ": ";
    // getMethods includes getClass, so a "Class=" entry appears. The method order is unspecified,
    // and a trailing ", " is left. A getter that throws is printed and skipped.
    for (Method method : DPS2ServiceFilter.class.getMethods()) {
      if (method.getName().startsWith("get")) {
        try {
          string += method.getName().substring(3) + "=" + method.invoke(this) + ", ";
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return string;
  }

  @Override
  public int compareTo(DPS2ServiceFilter o) {
    // Returns 0 for any argument, even null, so sorting keeps input order and a TreeSet of these
    // filters holds at most one entry.
    return 0;
  }

}
