/*
 * Hibernate id generator that draws plain long values from a database sequence, or from a table
 * where sequences are unavailable or table use is forced. Each value is wrapped into the mapped
 * domain key type. configure must run before generate, because it resolves the
 * IDomainKeySequenceWrapper from the mapped Hibernate type.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.util.Properties;

import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.enhanced.DatabaseStructure;
import org.hibernate.id.enhanced.SequenceStructure;
import org.hibernate.id.enhanced.SequenceStyleGenerator;
import org.hibernate.id.enhanced.TableStructure;
import org.hibernate.type.CustomType;
import org.hibernate.type.Type;

public class DomainKeySequenceGenerator extends SequenceStyleGenerator {

  /**
   * Set once in configure and used on every generate call.
   */
  private IDomainKeySequenceWrapper<?> m_sequenceWrapper;

  @Override
  public void configure(Type type, Properties params, Dialect dialect) {
    super.configure(type, params, dialect);
    // The wrapper is accepted either as the Hibernate type itself or as the user type inside a
    // CustomType. Anything else fails with MappingException at configuration time.
    if (type instanceof IDomainKeySequenceWrapper) {
      m_sequenceWrapper = (IDomainKeySequenceWrapper<?>) type;
    }
    else if (type instanceof CustomType && ((CustomType) type).getUserType() instanceof IDomainKeySequenceWrapper) {
      m_sequenceWrapper = (IDomainKeySequenceWrapper<?>) ((CustomType) type).getUserType();
    }
    if (m_sequenceWrapper == null) {
      throw new MappingException("type is not implementing " + IDomainKeySequenceWrapper.class.getName() + ": " + type.getName());
    }

  }

  @Override
  public Serializable generate(SessionImplementor session, Object object) {
    // The cast holds because buildDatabaseStructure always requests Long values, whatever the
    // mapped id type is. For example, a sequence value of 1001 becomes wrapSequenceValue(1001).
    Long scalar = (Long) super.generate(session, object);
    return (Serializable) m_sequenceWrapper.wrapSequenceValue(scalar);
  }

  @Override
  protected DatabaseStructure buildDatabaseStructure(Type type, Properties params, Dialect dialect, boolean forceTableUse, String sequenceName, int initialValue, int incrementSize) {
    // Sequences are used only when the dialect supports them and table use is not forced.
    // Otherwise a table with a value column holds the counter.
    final boolean useSequence = dialect.supportsSequences() && !forceTableUse;
    if (useSequence) {
      return new SequenceStructure(dialect, sequenceName, initialValue, incrementSize, Long.class);
    }
    else {
      final String valueColumnName = determineValueColumnName(params, dialect);
      return new TableStructure(dialect, sequenceName, valueColumnName, initialValue, incrementSize, Long.class);
    }
  }
}
