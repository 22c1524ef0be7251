% jpicmacs.mp: the macro that Script's figures take from it (input jpicmacs;).
% makeborder(p): a path around the label picture p, centred at the origin and a little larger
% than the label, so that MPGraph can draw it as a node's border and cut edges at it.
vardef makeborder(expr p) =
  fullcircle xscaled (sqrt 2 * xpart (urcorner p - llcorner p) + 4pt)
    yscaled (sqrt 2 * ypart (urcorner p - llcorner p) + 4pt)
enddef;

% The colour that the colortreap figure fills its nodes with.
color yellow; yellow = (1, 1, 0);
