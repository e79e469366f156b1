/*
 * Holds one process definition behind the read interface IProcessData. It stores identity, name,
 * primary process id and version, a person-required flag, three time limits (escalation, overdue,
 * anonymous), each as a unit uid plus seconds, and authorities for escalation and overdue. It also
 * holds a map of visible attribute uids and a list of synonyms. Plain setters and the reset and
 * parse methods write the state. Readers get a read-only view of the map and a copy of the synonym
 * array, so they cannot change what is stored.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of a process definition, filled in by the server through the <code>...Internal</code> methods.
 */
public class ProcessData implements IProcessData {
  private static final long serialVersionUID = 1L;

  private Uid m_processUid;
  private String m_processName;
  private String m_primaryProcessId;
  private String m_versionString;
  private boolean m_personRequired;
  private Uid m_escalationUnitUid;
  private Integer m_escalationSeconds;
  private ProcessAuthorityDescriptor m_escalationAuthority;
  private Uid m_overdueUnitUid;
  private Integer m_overdueSeconds;
  private ProcessAuthorityDescriptor m_overdueAuthority;
  private Uid m_anonymousUnitUid;
  private Integer m_anonymousSeconds;
  /**
   * A linked map keeps insertion order, so getVisibleAttributeUids iterates the uids in the order
   * resetVisibleAttributeUids received them. The map is final and is only cleared and refilled,
   * never replaced.
   */
  private final Map<Uid, Boolean> m_visibleAttributeUids = new LinkedHashMap<Uid, Boolean>();
  /**
   * Starts as an empty array rather than null, so getSynonyms can clone it and
   * parseSynonymsInternal can copy from it without a null check.
   */
  private String[] m_synonyms = new String[0];

  @Override
  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUidInternal(Uid processUid) {
    m_processUid = processUid;
  }

  @Override
  public String getName() {
    return m_processName;
  }

  public void setProcessNameInternal(String processName) {
    m_processName = processName;
  }

  @Override
  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }

  public void setPrimaryProcessIdInternal(String primaryProcessId) {
    m_primaryProcessId = primaryProcessId;
  }

  @Override
  public String getVersionString() {
    return m_versionString;
  }

  /**
   * Keeps the version if the text is a valid process version, else none.
   */
  public void parseVersionStringInternal(String versionText) {
    // Stores the version string of the parsed ProcessVersion, not the raw text. An invalid text
    // sets the field to null and so erases any version stored earlier.
    m_versionString = ProcessVersion.isValid(versionText) ? ProcessVersion.parseString(versionText).getVersionString() : null;
  }

  @Override
  public boolean isPersonRequired() {
    return m_personRequired;
  }

  public void setPersonRequiredInternal(boolean personRequired) {
    m_personRequired = personRequired;
  }

  @Override
  public Uid getEscalationUnitUid() {
    return m_escalationUnitUid;
  }

  public void setEscalationUnitUidInternal(Uid escalationUnitUid) {
    m_escalationUnitUid = escalationUnitUid;
  }

  @Override
  public Integer getEscalationSeconds() {
    return m_escalationSeconds;
  }

  public void setEscalationSecondsInternal(Integer escalationSeconds) {
    m_escalationSeconds = escalationSeconds;
  }

  @Override
  public ProcessAuthorityDescriptor getEscalationAuthority() {
    return m_escalationAuthority;
  }

  public void setEscalationAuthorityInternal(ProcessAuthorityDescriptor escalationAuthority) {
    m_escalationAuthority = escalationAuthority;
  }

  @Override
  public Uid getOverdueUnitUid() {
    return m_overdueUnitUid;
  }

  public void setOverdueUnitUidInternal(Uid overdueUnitUid) {
    m_overdueUnitUid = overdueUnitUid;
  }

  @Override
  public Integer getOverdueSeconds() {
    return m_overdueSeconds;
  }

  public void setOverdueSecondsInternal(Integer overdueSeconds) {
    m_overdueSeconds = overdueSeconds;
  }

  @Override
  public ProcessAuthorityDescriptor getOverdueAuthority() {
    return m_overdueAuthority;
  }

  public void setOverdueAuthorityInternal(ProcessAuthorityDescriptor overdueAuthority) {
    m_overdueAuthority = overdueAuthority;
  }

  @Override
  public Uid getAnonymousUnitUid() {
    return m_anonymousUnitUid;
  }

  /**
   * (sic) the name the server calls
   */
  public void setAnonymmouseUnitUidInternal(Uid anonymousUnitUid) {
    m_anonymousUnitUid = anonymousUnitUid;
  }

  @Override
  public Integer getAnonymousSeconds() {
    return m_anonymousSeconds;
  }

  public void setAnonymousSecondsInternal(Integer anonymousSeconds) {
    m_anonymousSeconds = anonymousSeconds;
  }

  @Override
  public Map<Uid, Boolean> getVisibleAttributeUids() {
    // This is a read-only view of the live map, not a copy. A later resetVisibleAttributeUids
    // therefore shows through in a view that was handed out earlier.
    return Collections.unmodifiableMap(m_visibleAttributeUids);
  }

  /**
   * Replaces the whole content. A null argument just empties the map. The entries are copied, so
   * later changes to the argument map do not reach this object.
   */
  public void resetVisibleAttributeUids(HashMap<Uid, Boolean> visibleAttributeUids) {
    m_visibleAttributeUids.clear();
    if (visibleAttributeUids != null) {
      m_visibleAttributeUids.putAll(visibleAttributeUids);
    }
  }

  @Override
  public String[] getSynonyms() {
    // Returns a copy so callers cannot change the stored array.
    return m_synonyms.clone();
  }

  /**
   * Adds the words of the text (separated by commas, semicolons or white space) to the synonyms.
   */
  public void parseSynonymsInternal(String keywords) {
    // A null text leaves the synonyms unchanged. Otherwise new words are appended after the
    // existing ones, in text order.
    if (keywords == null) {
      return;
    }
    List<String> list = new ArrayList<String>();
    Collections.addAll(list, m_synonyms);
    // Splits on runs of commas, semicolons and white space. A leading separator gives an empty
    // first piece, which the length check drops. Duplicates are skipped with a case-sensitive
    // contains check. Example: with existing {a} and the text " b;a, c", the pieces are "", b, a
    // and c, and the result is {a, b, c}.
    for (String w : keywords.split("[,;\\s]+")) {
      if (w.length() > 0 && !list.contains(w)) {
        list.add(w);
      }
    }
    m_synonyms = list.toArray(new String[list.size()]);
  }

  @Override
  public String toString() {
    // Shows only uid, name and version; the other fields are left out.
    return "ProcessData[" + m_processUid + ", " + m_processName + ", " + m_versionString + "]";
  }
}
