/* Stand-in for the maker's ad SDK (see AdManager): the pages that ask for a page ad. */
package com.viterbi.basecore;

public enum AdPage {
    HOME, WALLPAPER, MINE
}
