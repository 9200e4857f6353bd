package textstyle

/** TextAlign in its boxed form; 3 is Center. */
typealias TextAlignment = v2.k
