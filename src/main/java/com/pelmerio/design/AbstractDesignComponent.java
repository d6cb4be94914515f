package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;

public abstract class AbstractDesignComponent {
  private static final String DESIGN_CLASS_PREFIX = "Design";

  @Serialize
  private String id;
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  /**
   * Generates a Pelmerio ID for the element, based on the design class type and an
   * integer index. This should be unique within a given type. This is overridden by
   * {@link #setId(String)}.
   * 
   * @param index an integer to use to keep the IDs in a type unique
   */
  public void setGeneratedId( int index ) {
    // Builds the id from the class name: DesignViewColumn with index 3 gives viewColumn3. Only a
    // leading Design is stripped, and only the first letter is lowercased.
    String baseName = getClass().getSimpleName();
    if( baseName.startsWith(DESIGN_CLASS_PREFIX) ) {
      baseName = baseName.substring(DESIGN_CLASS_PREFIX.length());
    }
    baseName = baseName.substring(0,1).toLowerCase() + baseName.substring(1);
    setId( baseName + index);
  }
}
