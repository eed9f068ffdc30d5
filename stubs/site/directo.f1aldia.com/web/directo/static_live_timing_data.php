<div class="cltdts6d">Lewis Hamilton<br>1:30.945<br>48</div>
<div class="cltdts1d" style="background: #ffff00;"></div>
<div class="cltds"><div style="background-image: url('circuito.png')"></div></div>
