
// Sponsored programs of the condition pages: program id to package name.
window["sp-7001"] = "Allergy Relief Program";
