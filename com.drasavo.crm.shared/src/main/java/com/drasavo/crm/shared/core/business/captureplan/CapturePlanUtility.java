/*
 * Builds display strings for capture plan SWOT entries, role configurations and attribute values.
 * Each public method collects non-empty pieces in a list through addIfText and then joins them
 * with join. join skips null and empty parts and returns null instead of an empty string, so
 * callers get null when there is nothing to show. Code texts come from CoreUtility.getCodeText
 * through codeText, which maps a null Uid to null.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableCategoryItemFacade;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableInfluenceItemFacade;
import com.drasavo.crm.shared.core.business.captureplan.facade.ICapturePlanCodeRoleTableObjectFacade;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Display texts of capture plan (SWOT) entries and configurations.
 */
public final class CapturePlanUtility {

  private CapturePlanUtility() {
  }

  /**
   * @return the text of a SWOT entry: who (company, person or role), what (category or influence),
   *         the rating, and the attribute with its value; parts that are not set are left out
   */
  public static String verboseSWOT(String companyName, String personName, Uid roleUid, Uid categoryUid, Uid influenceUid, Uid ratingUid, Uid attributeUid, AttributeValueKey attributeValueKey) {
    List<String> parts = new ArrayList<String>();
    // The company and person names are joined with ", ". The role text is used only when both
    // names are null or empty.
    String who = join(", ", companyName, personName);
    addIfText(parts, who != null ? who : codeText(roleUid));
    addIfText(parts, codeText(categoryUid));
    addIfText(parts, codeText(influenceUid));
    addIfText(parts, codeText(ratingUid));
    if (attributeUid != null) {
      // The attribute value is shown as its raw unwrapped value, not as a text. If the attribute
      // Uid is null, the value key is ignored even when it is set. For an attribute text T and a
      // key that unwraps to 7, this adds "T: 7".
      addIfText(parts, join(": ", codeText(attributeUid), attributeValueKey != null ? String.valueOf(attributeValueKey.unwrap()) : null));
    }
    // Worked trace: company C, person P, no role, category text K, no influence, rating text R and
    // no attribute give "C, P - K - R". All inputs null give null.
    return parts.isEmpty() ? null : join(" - ", parts.toArray(new String[parts.size()]));
  }

  /**
   * @return the ratings configured for a role: "influence: rating, rating; category: rating", only the
   *         items that are checked or rated; null if none
   */
  public static String verboseSWOTConfigurationRole(ICapturePlanCodeRoleTableObjectFacade facade) {
    List<String> parts = new ArrayList<String>();
    // A null influence or category item list is skipped. Influence items are added before category
    // items, and that order sets the order in the output.
    if (facade.getInfluenceItems() != null) {
      for (ICapturePlanCodeRoleTableInfluenceItemFacade item : facade.getInfluenceItems().getItems()) {
        addIfText(parts, verboseItem(item.getInfluence(), item.getRating(), item.getChecked()));
      }
    }
    if (facade.getCategoryItems() != null) {
      for (ICapturePlanCodeRoleTableCategoryItemFacade item : facade.getCategoryItems().getItems()) {
        addIfText(parts, verboseItem(item.getCategory(), item.getRating(), item.getChecked()));
      }
    }
    return parts.isEmpty() ? null : join("; ", parts.toArray(new String[parts.size()]));
  }

  /**
   * @return the values of an attribute as text (codes by their text), separated by commas
   */
  public static String getAttributeValueDisplayText(Uid attributeUid, Object[] values) {
    // A null array returns null. An empty array, or one whose elements all give no text, also
    // returns null through the isEmpty check.
    if (values == null) {
      return null;
    }
    List<String> texts = new ArrayList<String>();
    for (Object value : values) {
      if (value instanceof Uid) {
        // A Uid with no code text is dropped. An AttributeValueKey is shown as its raw value, any
        // other object through String.valueOf, and null elements are skipped.
        addIfText(texts, codeText((Uid) value));
      }
      else if (value instanceof AttributeValueKey) {
        texts.add(String.valueOf(((AttributeValueKey) value).unwrap()));
      }
      else if (value != null) {
        texts.add(String.valueOf(value));
      }
    }
    return texts.isEmpty() ? null : join(", ", texts.toArray(new String[texts.size()]));
  }

  /**
   * Gives the text for one configured influence or category item, or null when the item has no
   * rating and is not checked.
   */
  private static String verboseItem(Uid itemUid, Uid[] ratingUids, Boolean checked) {
    List<String> ratings = new ArrayList<String>();
    if (ratingUids != null) {
      for (Uid r : ratingUids) {
        addIfText(ratings, codeText(r));
      }
    }
    if (ratings.isEmpty() && !Boolean.TRUE.equals(checked)) {
      return null;
    }
    return join(": ", codeText(itemUid), ratings.isEmpty() ? null : join(", ", ratings.toArray(new String[ratings.size()])));
  }

  private static String codeText(Uid uid) {
    return uid != null ? CoreUtility.getCodeText(uid) : null;
  }

  private static void addIfText(List<String> list, String s) {
    if (s != null && s.length() > 0) {
      list.add(s);
    }
  }

  /**
   * Example: join(", ", "A", null, "", "B") gives "A, B", because the delimiter is added only
   * between non-empty parts. All parts null or empty give null.
   */
  private static String join(String delimiter, String... parts) {
    StringBuilder b = new StringBuilder();
    for (String p : parts) {
      if (p != null && p.length() > 0) {
        if (b.length() > 0) {
          b.append(delimiter);
        }
        b.append(p);
      }
    }
    return b.length() > 0 ? b.toString() : null;
  }
}
