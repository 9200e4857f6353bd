package m6

/** The object that TaggedHolder's kind 1 (a Play services internal) keeps and null-checks; any object. */
typealias ContextHolder = Any
