/*
 * Base for a validation rule that checks either a whole document or one of its pages, and that
 * supplies an aligner for each kind of failure. Subclasses implement both matches overloads and
 * both aligner factories. DocumentValidationAligner asks each unmatched criterion for an aligner
 * and throws when one returns null. Four configuration parameter names, bound as XML elements,
 * identify the rule, and equality and hashing depend on them alone.
 */
package com.drasavo.crm.shared.documents.validation.criteria;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;
import com.drasavo.crm.shared.documents.validation.aligners.DocumentValidationCriteriaAligner;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public abstract class DocumentValidationCriteria<T extends Document<Y>, Y extends DocumentPage> implements Serializable {

  private static final long serialVersionUID = -4731214901221140897L;

  /**
   * Static and shared by every subclass. The transient modifier has no effect here, because Java
   * serialization never writes static fields.
   */
  protected static transient IScoutLogger logger = ScoutLogManager.getLogger(DocumentValidationCriteria.class);

  @XmlElement
  protected String criteriaEnablingOnDocConfigParameterName;

  @XmlElement
  protected String criteriaEnablingOnPageConfigParameterName;

  @XmlElement
  protected String criteriaAlignableOnDocConfigParameterName;

  @XmlElement
  protected String criteriaAlignableOnPageConfigParameterName;

  /**
   * Starts null, is not bound as XML, and plays no part in equals or hashCode.
   */
  protected String lastValidationErrorMessage = null;

  /**
   * The overload is chosen at compile time by argument type: a T argument checks the whole
   * document, and a Y argument checks a single page.
   */
  public abstract boolean matches(T document);

  public abstract boolean matches(Y page);

  public final String getCriteriaEnablingOnDocConfigParameterName() {
    return criteriaEnablingOnDocConfigParameterName;
  }

  public final String getCriteriaEnablingOnPageConfigParameterName() {
    return criteriaEnablingOnPageConfigParameterName;
  }

  public final String getCriteriaAlignableOnDocsConfigParameterName() {
    return criteriaAlignableOnDocConfigParameterName;
  }

  public final String getCriteriaAlignableOnPagesConfigParameterName() {
    return criteriaAlignableOnPageConfigParameterName;
  }

  public final String getLastValidationErrorMessage() {
    return lastValidationErrorMessage;
  }

  /**
   * DocumentValidationAligner calls this only for criteria left unmatched on the whole document; a
   * null return makes it throw.
   */
  public abstract DocumentValidationCriteriaAligner<T, Y> getValidationCriteriaAlignerForDocuments();

  /**
   * Called for criteria left unmatched on a page; a null return also makes construction throw.
   */
  public abstract DocumentValidationCriteriaAligner<T, Y> getValidationCriteriaAlignerForPages();

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the four names, with null counting as 0; when all four are
    // null the result is 31^4 = 923521.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((criteriaAlignableOnDocConfigParameterName == null) ? 0 : criteriaAlignableOnDocConfigParameterName.hashCode());
    result = prime * result + ((criteriaAlignableOnPageConfigParameterName == null) ? 0 : criteriaAlignableOnPageConfigParameterName.hashCode());
    result = prime * result + ((criteriaEnablingOnDocConfigParameterName == null) ? 0 : criteriaEnablingOnDocConfigParameterName.hashCode());
    result = prime * result + ((criteriaEnablingOnPageConfigParameterName == null) ? 0 : criteriaEnablingOnPageConfigParameterName.hashCode());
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
    // instanceof accepts any subclass, so two different criteria types with the same four names
    // are equal and hash alike.
    if (!(obj instanceof DocumentValidationCriteria)) {
      return false;
    }
    DocumentValidationCriteria other = (DocumentValidationCriteria) obj;
    // Each name is compared null-safely: two nulls match, but a single null does not.
    if (criteriaAlignableOnDocConfigParameterName == null) {
      if (other.criteriaAlignableOnDocConfigParameterName != null) {
        return false;
      }
    } else if (!criteriaAlignableOnDocConfigParameterName.equals(other.criteriaAlignableOnDocConfigParameterName)) {
      return false;
    }
    if (criteriaAlignableOnPageConfigParameterName == null) {
      if (other.criteriaAlignableOnPageConfigParameterName != null) {
        return false;
      }
    } else if (!criteriaAlignableOnPageConfigParameterName.equals(other.criteriaAlignableOnPageConfigParameterName)) {
      return false;
    }
    if (criteriaEnablingOnDocConfigParameterName == null) {
      if (other.criteriaEnablingOnDocConfigParameterName != null) {
        return false;
      }
    } else if (!criteriaEnablingOnDocConfigParameterName.equals(other.criteriaEnablingOnDocConfigParameterName)) {
      return false;
    }
    if (criteriaEnablingOnPageConfigParameterName == null) {
      if (other.criteriaEnablingOnPageConfigParameterName != null) {
        return false;
      }
    } else if (!criteriaEnablingOnPageConfigParameterName.equals(other.criteriaEnablingOnPageConfigParameterName)) {
      return false;
    }
    return true;
  }

}
