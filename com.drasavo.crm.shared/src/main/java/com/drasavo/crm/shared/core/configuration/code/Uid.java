package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Key of a code (uc = unique code). Code ids are unique over all code types, so two uids are equal
 * when their ids are; the code type id is kept to find the code type class.
 */
public final class Uid implements IDomainRootKey, Comparable<Uid> {
  private static final long serialVersionUID = 1L;

  public static final long KEY_ID = 106064L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(Uid.class, KEY_ID, "Code", "Codes") {
    private static final long serialVersionUID = 1L;

    @Override
    public int cardinality() {
      return 1;
    }

    @Override
    public IDomainKey newInstance(Object... rawValues) {
      // Only the first raw value is read, as cardinality is 1.
      if (rawValues == null || rawValues.length == 0 || rawValues[0] == null) {
        return null;
      }
      return Uid.create((Number) convert(rawValues[0], Long.class), (Long) null);
    }
  };

  /**
   * one instance per id, so uids of the same code are identical (callers compare them with ==)
   */
  private static final Map<Long, WeakReference<Uid>> INSTANCES = new HashMap<Long, WeakReference<Uid>>();

  private final long m_id;
  /**
   * Volatile: intern may fill it in later on a shared instance while others read it without the
   * lock.
   */
  private volatile Long m_codeTypeId;
  /**
   * set on the copy that a configuration export writes: read back, it stays a copy of its own (not the instance of its
   * id), which the import maps to the key of its system
   */
  private boolean m_suppressReadResolve;

  private Uid(long id, Long codeTypeId) {
    m_id = id;
    m_codeTypeId = codeTypeId;
  }

  private Uid(long id, Class<? extends ICodeType<?>> codeTypeClass) {
    this(id, codeTypeClass != null ? CoreUtility.getCodeTypeId(codeTypeClass) : null);
  }

  /**
   * @param codeType
   *          the code type: its class, its id (a Long) or null if unknown
   * @return the uid, null if id is null or 0 (the database stores a missing uid as 0)
   */
  public static Uid create(Number id, Object codeType) {
    if (id == null || id.longValue() == 0) {
      return null;
    }
    Long codeTypeId;
    if (codeType == null) {
      codeTypeId = null;
    }
    else if (codeType instanceof Class) {
      @SuppressWarnings("unchecked")
      Class<? extends ICodeType<?>> c = (Class<? extends ICodeType<?>>) codeType;
      codeTypeId = CoreUtility.getCodeTypeId(c);
    }
    else if (codeType instanceof Number) {
      codeTypeId = ((Number) codeType).longValue();
    }
    else {
      throw new IllegalArgumentException("code type must be a code type class or its id: " + codeType);
    }
    return intern(id.longValue(), codeTypeId);
  }

  private static Uid intern(long id, Long codeTypeId) {
    // Lookup and put happen under one lock, so two threads never make two instances of one id.
    synchronized (INSTANCES) {
      // Weak references let unused uids be collected; a cleared entry gets a new instance below.
      WeakReference<Uid> ref = INSTANCES.get(id);
      Uid uid = ref != null ? ref.get() : null;
      if (uid == null) {
        uid = new Uid(id, codeTypeId);
        INSTANCES.put(id, new WeakReference<Uid>(uid));
      }
      else if (uid.m_codeTypeId == null && codeTypeId != null) {
        uid.m_codeTypeId = codeTypeId;
      }
      return uid;
    }
  }

  private Object readResolve() {
    // Without this, each deserialized uid would be a new object and == would fail; the export copy
    // is kept as it is.
    return m_suppressReadResolve ? this : intern(m_id, m_codeTypeId);
  }

  /**
   * @return the id as int, 0 for null
   */
  public static int intValue(Uid uid) {
    // Ids beyond int range are cut to their low 32 bits, e.g. 4294967297 gives 1.
    return uid != null ? (int) uid.m_id : 0;
  }

  @Override
  public long unwrap() {
    return m_id;
  }

  /**
   * @return the id of the code type, null if unknown
   */
  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  public boolean isCodeTypeClassSet() {
    return m_codeTypeId != null;
  }

  /**
   * @return the registered code type class, null if unknown
   */
  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeId != null ? DomainRegistry.<ICodeType<?>> getCodeTypeClass(m_codeTypeId.longValue()) : null;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public int compareTo(Uid o) {
    // Orders by id only; a null argument throws NullPointerException.
    return Long.compare(m_id, o.m_id);
  }

  @Override
  public int hashCode() {
    return (int) (m_id ^ (m_id >>> 32));
  }

  @Override
  public boolean equals(Object obj) {
    // Only the id counts and the code type never does, matching hashCode and compareTo.
    return obj instanceof Uid && ((Uid) obj).m_id == m_id;
  }

  @Override
  public String toString() {
    return "Uid[" + m_id + (m_codeTypeId != null ? ", codeType " + m_codeTypeId : "") + "]";
  }}
