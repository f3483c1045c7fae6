package com.welrafen.wbmddirectory.detailed_models;

/**
 * Common type of the directory's detail models (physician, hospital, pharmacy, practice and
 * practice location).
 */
public abstract class LHDirectoryBaseClass {
}
