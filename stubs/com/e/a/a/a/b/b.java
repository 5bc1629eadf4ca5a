// Stands in for the image loader's hash-code file name generator; hands on to UIL's.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
